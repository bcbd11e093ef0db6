/*
 * Passes the payload's isBounce flag to the host's setBounces; a payload without data, or a
 * missing host, leaves the host untouched and only the log line is written.
 */
package com.talmevo.jsbridge.action3

import android.util.Log
import com.talmevo.jsbridge.JsBridgeHost
import com.talmevo.jsbridge.action.BaseHandler
import com.talmevo.jsbridge.bean.CommonBean

class SetBouncesAction(jsonStr: String?, private val callback: JsBridgeHost?) :
    BaseHandler<CommonBean>(jsonStr) {
    override fun getResult(): CommonBean = gson.fromJson(jsonStr, CommonBean::class.java)

    override fun execute() {
        Log.d("XNG_WebView_JSBridge", "SetBouncesAction.action")
        result?.data?.let { callback?.setBounces(it.isBounce) }
    }
}
