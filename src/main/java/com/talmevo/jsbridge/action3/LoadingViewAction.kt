/*
 * Shows or hides the host's loading view, depending on which loading handler name the payload
 * carries.
 */
package com.talmevo.jsbridge.action3

import android.util.Log
import com.talmevo.jsbridge.JsBridgeHost
import com.talmevo.jsbridge.action.BaseHandler
import com.talmevo.jsbridge.bean.CommonBean

class LoadingViewAction(jsonStr: String?, private val callback: JsBridgeHost?) :
    BaseHandler<CommonBean>(jsonStr) {
    override fun getResult(): CommonBean = gson.fromJson(jsonStr, CommonBean::class.java)

    override fun execute() {
        Log.d("XNG_WebView_JSBridge", "LoadingViewAction.action: ")
        // Any other handlerName returns early without touching the host.
        val isShow = when (result?.handlerName) {
            "public_showLoading" -> true
            "public_hideLoading" -> false
            else -> return
        }
        val data = result?.data
        // closeTime is scaled by 1000, so 2 becomes 2000L; missing data or a missing closeTime
        // gives 0.
        callback?.showLoadingView(isShow, ((data?.closeTime ?: 0) * 1000).toLong(), data?.message)
    }
}
