package cn.lanvabex.lib.collect.model;

import java.io.Serializable;

/** Base of the collect library's models. */
public class BaseModel implements Serializable {
}
