package com.talmevo.jsbridge.action;

import com.talmevo.jsbridge.JsBridgeHost;
import com.talmevo.jsbridge.utils.WebViewTitleBar;

import org.json.JSONObject;

/**
 * 根据协议类型和handler名称创建对应的handler
 */
public interface HandlerFactory  {

    /**
     * The returned BridgeHandler is raw, so its result type is unchecked at compile time.
     */
    BridgeHandler create(String handlerName, String jsonStr, JSONObject json, JsBridgeHost host, WebViewTitleBar.TitleBarListener titleBarListener);

}
