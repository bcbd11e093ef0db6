/*
 * A reply with a responseID and a ResponseData of public fields describing app, device, network
 * and login state. Every field is a String, isLogin included, so flags and numbers are carried as
 * text.
 */
package com.talmevo.jsbridge.bean;

/**
 * bus_getAuthInfo 返回给 js 的结果
 */
public class H5AuthResult {

    private String responseID;
    private ResponseData responseData;

    public String getResponseID() { return responseID; }

    public void setResponseID(String responseID) { this.responseID = responseID; }

    public ResponseData getResponseData() { return responseData; }

    public void setResponseData(ResponseData responseData) { this.responseData = responseData; }

    public static class ResponseData {
        /**
         * These fields have no accessors, and their snake_case names such as app_version become
         * the keys when serialized by field name.
         */
        public String product;
        public String pf;
        public String uid;
        public String app_version;
        public String os_version;
        public String channel;
        public String device;
        public String brand;
        public String resolution;
        public String session_id;
        public String net;
        public String android_id;
        public String oa_id;
        public String imei;
        public String isLogin;
        public String mid;
        public String nick;
        public String hurl;
        public String token;
    }
}
