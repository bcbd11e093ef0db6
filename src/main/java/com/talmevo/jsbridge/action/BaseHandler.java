/*
 * Base for bridge handlers: the constructor stores jsonStr before calling getResult, so a subclass
 * can read it there, and invokeJs turns any object into a JavaScript callback string via Gson.
 */
package com.talmevo.jsbridge.action;

import com.google.gson.Gson;
import com.talmevo.jsbridge.utils.Utils;

public abstract class BaseHandler<T> implements BridgeHandler<T>{

    protected Gson gson = new Gson();
    protected T result;

    protected String jsonStr;

    public BaseHandler(String jsonStr){
        this.jsonStr = jsonStr;
        this.result = getResult();
    }

    protected String invokeJs(Object o){
        String callRsp = gson.toJson(o);
        return Utils.buildInvokeJSCodeStr(callRsp);
    }


}
