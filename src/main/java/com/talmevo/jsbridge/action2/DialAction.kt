/*
 * Starts the phone dialer with the phoneNum from the request JSON via PhoneUtils.dial; result!!
 * throws if no bean was parsed, unlike the null-checked actions.
 */
package com.talmevo.jsbridge.action2

import android.util.Log
import com.blankj.utilcode.util.PhoneUtils
import com.talmevo.jsbridge.action.BaseHandler
import com.talmevo.jsbridge.bean.FuncCommonBean

class DialAction(jsonStr: String?) : BaseHandler<FuncCommonBean>(jsonStr) {
    override fun execute() {
        Log.d("XNG_WebView_JSBridge", "DialAction.action: ${result!!.data.phoneNum}")
        PhoneUtils.dial(result!!.data.phoneNum)
    }

    override fun getResult(): FuncCommonBean {
        return gson.fromJson(jsonStr, FuncCommonBean::class.java)
    }
}
