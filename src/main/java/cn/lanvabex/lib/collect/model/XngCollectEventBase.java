package cn.lanvabex.lib.collect.model;

import java.io.Serializable;

/** Base of the typed event data of an XngCollectModel. */
public class XngCollectEventBase implements Serializable {
}
