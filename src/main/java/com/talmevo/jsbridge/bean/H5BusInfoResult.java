/*
 * A reply pairing a responseID with a plain string payload rather than a nested object.
 */
package com.talmevo.jsbridge.bean;

/**
 * bus_getBusInfo 返回给 js 的结果
 */
public class H5BusInfoResult {

    private String responseID;
    private String responseData;

    public String getResponseID() { return responseID; }

    public void setResponseID(String responseID) { this.responseID = responseID; }

    public String getResponseData() { return responseData; }

    public void setResponseData(String responseData) { this.responseData = responseData; }
}
