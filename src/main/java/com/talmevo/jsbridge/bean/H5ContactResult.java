/*
 * A reply with a responseID and a ResponseData holding a code, a message and a list of Contact
 * entries, each a name and a phone number.
 */
package com.talmevo.jsbridge.bean;

import java.util.List;

/**
 * func_getAddressBook 返回给 js 的结果
 */
public class H5ContactResult {

    private String responseID;
    private ResponseData responseData;

    public String getResponseID() { return responseID; }

    public void setResponseID(String responseID) { this.responseID = responseID; }

    public ResponseData getResponseData() { return responseData; }

    public void setResponseData(ResponseData responseData) { this.responseData = responseData; }

    public static class ResponseData {
        /**
         * An unset code reads as 0.
         */
        private int code;
        private String message;
        /**
         * The list stays null until setContacts is called, so an unset reply carries no contacts
         * at all rather than an empty list.
         */
        private List<Contact> contacts;

        public int getCode() { return code; }

        public void setCode(int code) { this.code = code; }

        public String getMessage() { return message; }

        public void setMessage(String message) { this.message = message; }

        public List<Contact> getContacts() { return contacts; }

        public void setContacts(List<Contact> contacts) { this.contacts = contacts; }

        public static class Contact {
            private String name;
            private String phoneNum;

            public String getName() { return name; }

            public void setName(String name) { this.name = name; }

            public String getPhoneNum() { return phoneNum; }

            public void setPhoneNum(String phoneNum) { this.phoneNum = phoneNum; }
        }
    }
}
