/*
 * Shows the payload's showMessage text as a toast through the delegate of the JsBridgeManager
 * singleton; unlike the other actions here, it gets no host or listener.
 */
package com.talmevo.jsbridge.action3

import android.util.Log
import com.talmevo.jsbridge.JsBridgeManager
import com.talmevo.jsbridge.action.BaseHandler
import com.talmevo.jsbridge.bean.CommonBean

class ToastAction(jsonStr: String?) : BaseHandler<CommonBean>(jsonStr) {
    override fun getResult(): CommonBean = gson.fromJson(jsonStr, CommonBean::class.java)

    override fun execute() {
        Log.d("XNG_WebView_JSBridge", "ToastAction.action: " + result?.data?.showMessage)
        result?.data?.let { JsBridgeManager.getInstance().delegate.showToast(it.showMessage) }
    }
}
