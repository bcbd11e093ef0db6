/*
 * Turns a page's close request into a host call: execute asks the JsBridgeHost to openOrClose with
 * false, and does nothing when no host was given.
 */
package com.talmevo.jsbridge.action3

import android.util.Log
import com.talmevo.jsbridge.JsBridgeHost
import com.talmevo.jsbridge.action.BaseHandler
import com.talmevo.jsbridge.bean.CommonBean

class CloseWebViewAction(
    jsonStr: String?,
    private val callback: JsBridgeHost?
) : BaseHandler<CommonBean>(jsonStr) {

    override fun getResult(): CommonBean = gson.fromJson(jsonStr, CommonBean::class.java)

    override fun execute() {
        Log.d("XNG_WebView_JSBridge", "CloseWebViewAction.action: ")
        callback?.openOrClose(false, "")
    }
}
