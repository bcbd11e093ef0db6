/*
 * A general reply with a responseID and a ResponseData of code, message, value and img, all
 * settable.
 */
package com.talmevo.jsbridge.bean;

/**
 * 返回给 js 的结果
 */
public class H5Result {

    private String responseID;
    private ResponseData responseData;

    public String getResponseID() { return responseID; }

    public void setResponseID(String responseID) { this.responseID = responseID; }

    public ResponseData getResponseData() { return responseData; }

    public void setResponseData(ResponseData responseData) { this.responseData = responseData; }

    public static class ResponseData {
        /**
         * Fields that are never set stay 0 or null in the reply.
         */
        private int code;
        private String message;
        private String value;
        private String img;

        public int getCode() { return code; }

        public void setCode(int code) { this.code = code; }

        public String getMessage() { return message; }

        public void setMessage(String message) { this.message = message; }

        public String getValue() { return value; }

        public void setValue(String value) { this.value = value; }

        public String getImg() { return img; }

        public void setImg(String img) { this.img = img; }
    }
}
