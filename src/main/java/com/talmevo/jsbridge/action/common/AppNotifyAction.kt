/*
 * Handler for the public notify action. It parses the JS JSON into a FuncCommonBean through the
 * base class's gson, and execute only writes a debug log, sending no reply to the page.
 */
package com.talmevo.jsbridge.action.common

import android.util.Log
import com.talmevo.jsbridge.JsBridgeHost
import com.talmevo.jsbridge.action.BaseHandler
import com.talmevo.jsbridge.bean.FuncCommonBean

class AppNotifyAction(jsonStr: String?,private val bridge: JsBridgeHost?): BaseHandler<FuncCommonBean>(jsonStr) {

    override fun execute() {
        Log.d("Demo_WebView_JSBridge", "AppNotifyAction.action: ")
    }

    override fun getResult(): FuncCommonBean {
        return gson.fromJson(jsonStr, FuncCommonBean::class.java)
    }
}
