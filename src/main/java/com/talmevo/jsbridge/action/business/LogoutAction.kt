/*
 * Handles a logout request from the page. It asks the bridge manager's delegate to log out and
 * clears the named SPUtils preference store. It then replies to the page with code 0 and a fixed
 * message, closes the page, and finally calls the JS handler "register_appSignOut".
 */
package com.talmevo.jsbridge.action.business

import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.talmevo.jsbridge.JsBridgeHost
import com.talmevo.jsbridge.JsBridgeManager
import com.talmevo.jsbridge.action.BaseHandler
import com.talmevo.jsbridge.bean.FuncCommonBean
import com.talmevo.jsbridge.bean.H5Result

class LogoutAction(jsonStr: String?,private val bridge: JsBridgeHost?) :
    BaseHandler<FuncCommonBean>(jsonStr) {

    override fun execute() {
        Log.d("Demo_WebView_JSBridge", "DataAction.action: ${result?.data?.key}")
        JsBridgeManager.getInstance().delegate.logout()
        //清除SharedPreferences 数据
        SPUtils.getInstance("xng_jsbridge").clear()
        // A missing callback ID becomes an empty string, so the reply is still built and
        // evaluated. The parsed result is read here, before the local `result` below shadows it.
        val callbackId = result?.callbackID ?: ""
        val responseData = H5Result.ResponseData()
        responseData.code =0
        responseData.message ="退出成功"
        val result = H5Result()
        result.responseData = responseData
        result.responseID = callbackId
        val invokeData = this.invokeJs(result)
        bridge?.evaluateJavascript(invokeData)
        bridge?.closePage()
        bridge?.callJsHandler("register_appSignOut")
    }
    override fun getResult(): FuncCommonBean {
        return gson.fromJson(jsonStr, FuncCommonBean::class.java)
    }
}
