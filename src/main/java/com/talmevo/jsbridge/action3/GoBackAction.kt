/*
 * Forwards the go-back type from a parsed bridge payload to the host; when the payload has no data
 * or no host was given, nothing is called.
 */
package com.talmevo.jsbridge.action3

import android.util.Log
import com.talmevo.jsbridge.JsBridgeHost
import com.talmevo.jsbridge.action.BaseHandler
import com.talmevo.jsbridge.bean.CommonBean

class GoBackAction(
    jsonStr: String?,
    private val callback: JsBridgeHost?
) : BaseHandler<CommonBean>(jsonStr) {

    override fun getResult(): CommonBean = gson.fromJson(jsonStr, CommonBean::class.java)

    override fun execute() {
        Log.d("XNG_WebView_JSBridge", "BackBtnEventAction.action: " + result?.data?.goBackFunctionType)
        result?.data?.let { callback?.setGoBackType(it.goBackFunctionType) }
    }
}
