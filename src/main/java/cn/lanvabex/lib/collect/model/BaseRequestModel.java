package cn.lanvabex.lib.collect.model;

/** Base of the models sent to the server. */
public class BaseRequestModel extends BaseModel {
}
