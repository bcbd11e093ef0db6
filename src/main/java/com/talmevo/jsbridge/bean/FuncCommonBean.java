/*
 * The read-only shape of a message: a handler name, a callback id and a DataBean of key, value,
 * type, phone number, body, URL, image, image name and a maximum length.
 */
package com.talmevo.jsbridge.bean;

/**
 * func_ / bus_ 协议的消息
 */
public class FuncCommonBean {

    private String handlerName;
    private String callbackID;
    private DataBean data;

    public String getHandlerName() { return handlerName; }

    public String getCallbackID() { return callbackID; }

    public DataBean getData() { return data; }

    public static class DataBean {
        private String key;
        private String value;
        private String type;
        private String phoneNum;
        private String body;
        private String url;
        private String img;
        private String imgName;
        private int maxLength;

        public String getKey() { return key; }

        public String getValue() { return value; }

        /**
         * value is the only field with a setter, so a handler can replace it after parsing while
         * the rest stays as read.
         */
        public void setValue(String value) { this.value = value; }

        public String getType() { return type; }

        public String getPhoneNum() { return phoneNum; }

        public String getBody() { return body; }

        public String getUrl() { return url; }

        public String getImg() { return img; }

        public String getImgName() { return imgName; }

        public int getMaxLength() { return maxLength; }
    }
}
