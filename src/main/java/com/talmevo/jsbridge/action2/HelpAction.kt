/*
 * Handles a help request by type: "1" dials data.phoneNum, "2" opens data.url as a web page
 * through the JsBridgeManager delegate, and any other type or missing data does nothing.
 */
package com.talmevo.jsbridge.action2

import android.app.Activity
import android.util.Log
import com.blankj.utilcode.util.PhoneUtils
import com.talmevo.jsbridge.JsBridgeHost
import com.talmevo.jsbridge.JsBridgeManager
import com.talmevo.jsbridge.action.BaseHandler
import com.talmevo.jsbridge.bean.FuncCommonBean

class HelpAction(jsonStr: String?, private val handler: JsBridgeHost) : BaseHandler<FuncCommonBean>(jsonStr) {
    override fun execute() {
        Log.d("XNG_WebView_JSBridge", "HelpAction.action: ${result?.data?.type}")
        val data = result?.data ?: return
        when (data.type) {
            "1" -> PhoneUtils.dial(data.phoneNum)
            "2" -> {
                val url = data.url
                if (!url.isNullOrBlank()) {
                    // Needs the host's context to be an Activity, as the cast demands; a null or
                    // blank url skips the call entirely.
                    JsBridgeManager.getInstance().getDelegate().openWebPage(handler.getActivityContext() as Activity, url)
                }
            }
        }
    }

    override fun getResult(): FuncCommonBean {
        return gson.fromJson(jsonStr, FuncCommonBean::class.java)
    }
}
