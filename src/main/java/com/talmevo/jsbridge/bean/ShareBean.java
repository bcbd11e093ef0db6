/*
 * A message with read-only handler name, callback id and DataBean. The DataBean's share fields are
 * public with no accessors: title, share type, URL, image URL, description, mini_username and
 * mini_path.
 */
package com.talmevo.jsbridge.bean;

/**
 * func_share 协议的消息
 */
public class ShareBean {

    private String handlerName;
    private String callbackID;
    private DataBean data;

    public String getHandlerName() { return handlerName; }

    public String getCallbackID() { return callbackID; }

    public DataBean getData() { return data; }

    public static class DataBean {
        public String title;
        public String shareType;
        public String url;
        public String img_url;
        public String desc;
        public String mini_username;
        public String mini_path;
    }
}
