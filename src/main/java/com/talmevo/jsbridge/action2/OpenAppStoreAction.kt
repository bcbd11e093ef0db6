/*
 * Opens an app store screen for data.url, using the intent AppStoreUtils builds and ActivityUtils
 * starts.
 */
package com.talmevo.jsbridge.action2

import android.util.Log
import com.blankj.utilcode.util.ActivityUtils
import com.talmevo.jsbridge.action.BaseHandler
import com.talmevo.jsbridge.bean.FuncCommonBean
import com.talmevo.jsbridge.utils.AppStoreUtils

class OpenAppStoreAction(jsonStr: String?) : BaseHandler<FuncCommonBean>(jsonStr) {
    override fun execute() {
        Log.d("XNG_WebView_JSBridge", "OpenAppStoreAction.action: ${result!!.data.url}")
        // A null url returns before any intent is built, though result!! still throws when no bean
        // was parsed.
        val url = result!!.data.url ?: return
        ActivityUtils.startActivity(AppStoreUtils.getAppStoreIntent(url))
    }

    override fun getResult(): FuncCommonBean {
        return gson.fromJson<FuncCommonBean>(jsonStr, FuncCommonBean::class.java)
    }
}
