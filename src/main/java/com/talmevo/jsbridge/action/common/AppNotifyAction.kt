package com.talmevo.jsbridge.action.common

import android.util.Log
import com.talmevo.jsbridge.JsBridgeHost
import com.talmevo.jsbridge.action.BaseHandler
import com.talmevo.jsbridge.bean.FuncCommonBean

class AppNotifyAction(handlerName: String?,private val bridge: JsBridgeHost?): BaseHandler(handlerName) {

    override fun execute() {
        Log.d("Demo_WebView_JSBridge", "AppNotifyAction.action: ")
    }

    override fun getResult(): Any {
        return gson.fromJson(handlerName, FuncCommonBean::class.java)
    }
}
