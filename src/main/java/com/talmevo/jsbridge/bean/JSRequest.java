/*
 * An outgoing message with a data string, a handler name and a callback id, all settable. data is
 * a String, so a structured payload must be turned into text before setData.
 */
package com.talmevo.jsbridge.bean;

/**
 * native 调用 js 时发出的消息
 */
public class JSRequest {

    private String data;
    private String handlerName;
    private String callbackID;

    public String getData() { return data; }

    public void setData(String data) { this.data = data; }

    public String getHandlerName() { return handlerName; }

    public void setHandlerName(String handlerName) { this.handlerName = handlerName; }

    public String getCallbackID() { return callbackID; }

    public void setCallbackID(String callbackID) { this.callbackID = callbackID; }
}
