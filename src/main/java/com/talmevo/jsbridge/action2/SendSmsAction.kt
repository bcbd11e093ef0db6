/*
 * Hands phoneNum and body from the request to PhoneUtils.sendSms and logs both; result!! throws if
 * no bean was parsed, as in the other actions without null checks.
 */
package com.talmevo.jsbridge.action2

import android.util.Log
import com.blankj.utilcode.util.PhoneUtils
import com.talmevo.jsbridge.action.BaseHandler
import com.talmevo.jsbridge.bean.FuncCommonBean

class SendSmsAction(jsonStr: String?) : BaseHandler<FuncCommonBean>(jsonStr) {
    override fun execute() {
        Log.d("XNG_WebView_JSBridge", "SendSmsAction.action: ${result!!.data.phoneNum}<<>>${result!!.data.body}")
        val data = result!!.data
        PhoneUtils.sendSms(data.phoneNum, data.body)
    }

    override fun getResult(): FuncCommonBean {
        return gson.fromJson(jsonStr, FuncCommonBean::class.java)
    }
}
