/*
 * Asks the host for the location, passing only the callbackID; a request without callbackID is
 * ignored, and no other field of the JSON is read.
 */
package com.talmevo.jsbridge.action2

import android.util.Log
import com.talmevo.jsbridge.JsBridgeHost
import com.talmevo.jsbridge.action.BaseHandler
import com.talmevo.jsbridge.bean.FuncCommonBean

class GetLocationAction(jsonStr: String?, private val handler: JsBridgeHost) : BaseHandler<FuncCommonBean>(jsonStr) {
    override fun execute() {
        Log.d("XNG_WebView_JSBridge", "GetLocationAction.action: ")
        result?.callbackID?.let {
            handler.getLocation(it)
        }
    }

    override fun getResult(): FuncCommonBean {
        return gson.fromJson(jsonStr, FuncCommonBean::class.java)
    }
}
