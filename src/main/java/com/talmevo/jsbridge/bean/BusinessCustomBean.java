/*
 * A message with a handler name, a callback id and a JSON payload; only the payload can be set.
 */
package com.talmevo.jsbridge.bean;

import org.json.JSONObject;

/**
 * 其他 bus_ 协议的消息, busData 为消息中的 data
 */
public class BusinessCustomBean {

    private String handlerName;
    private String callbackID;
    /**
     * transient excludes busData from serializers that honour the modifier, Gson among them by
     * default, so it is filled through setBusData instead.
     */
    private transient JSONObject busData;

    public String getHandlerName() { return handlerName; }

    public String getCallbackID() { return callbackID; }

    public JSONObject getBusData() { return busData; }

    public void setBusData(JSONObject busData) { this.busData = busData; }
}
