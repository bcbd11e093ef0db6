/*
 * A serializable holder of a URL, a title and an opaque extra string, so it can travel as an
 * Intent or Bundle extra.
 */
package com.talmevo.jsbridge.bean;

import java.io.Serializable;

/**
 * 启动 WebViewWithJSBridgeActivity 的参数
 */
public class Args implements Serializable {

    private String url;
    private String title;
    /**
     * All three fields stay null until their setters are called.
     */
    private String extraBusInfo;

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public String getTitle() { return title; }

    public void setTitle(String title) { this.title = title; }

    public String getExtraBusInfo() { return extraBusInfo; }

    public void setExtraBusInfo(String extraBusInfo) { this.extraBusInfo = extraBusInfo; }
}
