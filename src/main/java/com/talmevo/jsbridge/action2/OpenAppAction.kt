/*
 * Treats data.url as an app package name: it launches the app if installed, otherwise it shows a
 * short toast; result!! throws if no bean was parsed.
 */
package com.talmevo.jsbridge.action2

import android.util.Log
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.talmevo.jsbridge.action.BaseHandler
import com.talmevo.jsbridge.bean.FuncCommonBean

class OpenAppAction(jsonStr: String?) : BaseHandler<FuncCommonBean>(jsonStr) {
    override fun execute() {
        Log.d("XNG_WebView_JSBridge", "OpenAppAction.action: ${result!!.data.url}")
        val url = result!!.data.url
        // No scheme or URL parsing is done; the string goes to AppUtils exactly as received.
        if (AppUtils.isAppInstalled(url)) {
            AppUtils.launchApp(url)
        } else {
            ToastUtils.showShort("未安装该应用")
        }
    }

    override fun getResult(): FuncCommonBean {
        return gson.fromJson(jsonStr, FuncCommonBean::class.java)
    }
}
