package com.talmevo.jsbridge.action3

import android.util.Log
import com.talmevo.jsbridge.JsBridgeHost
import com.talmevo.jsbridge.action.BaseHandler
import com.talmevo.jsbridge.bean.CommonBean

class OpenWebViewAction(jsonStr: String?, private val callback: JsBridgeHost?) :
    BaseHandler<CommonBean>(jsonStr) {
    /**
     * Malformed or null JSON is logged and replaced by an empty CommonBean, so parse never throws
     * here.
     */
    override fun getResult(): CommonBean =
        try {
            gson.fromJson(jsonStr, CommonBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: CommonBean()

    override fun execute() {
        Log.d("XNG_WebView_JSBridge", "OpenWebViewAction.action: " + result?.data?.url)
        result?.data?.let {
            callback?.openOrClose(true, it.url)
            // The url is always passed on first. The page is closed only when type is exactly
            // the string "1".
            if (it.type == "1") {
                callback?.closePage()
            }
        }
    }
}
