/*
 * Forwards a contacts request from the page to the host with the requested type and callbackID;
 * nothing is answered from here.
 */
package com.talmevo.jsbridge.action2

import android.util.Log
import com.talmevo.jsbridge.JsBridgeHost
import com.talmevo.jsbridge.action.BaseHandler
import com.talmevo.jsbridge.bean.FuncCommonBean

/**
 * 通讯录调用
 * */
class GetAddressBookAction(jsonStr: String?, private val handler: JsBridgeHost) : BaseHandler<FuncCommonBean>(jsonStr) {
    override fun execute() {
        Log.d("XNG_WebView_JSBridge", "GetAddressBookAction.action: ")
        // Because apply is inline, return leaves execute, so a missing data, type or callbackID
        // drops the request without calling the host.
        result?.data?.apply {
            val type = type?.let { it } ?: return
            val callId = result?.callbackID ?: return
            handler.requestContacts(type, callId)
        }
    }

    override fun getResult(): FuncCommonBean {
        return gson.fromJson(jsonStr, FuncCommonBean::class.java)
    }
}
