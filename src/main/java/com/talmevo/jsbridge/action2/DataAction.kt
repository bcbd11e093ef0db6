/*
 * Keeps key/value strings for the web page in the SPUtils store named xng_jsbridge. execute reads
 * handlerName, key and value from the parsed FuncCommonBean. Get answers the page through
 * evaluateJavascript with the stored value, while set and delete send no reply. Line breaks pass
 * through a `` placeholder: set writes it and get turns it back.
 */
package com.talmevo.jsbridge.action2

import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.talmevo.jsbridge.JsBridgeHost
import com.talmevo.jsbridge.action.BaseHandler
import com.talmevo.jsbridge.bean.FuncCommonBean
import com.talmevo.jsbridge.bean.H5Result

class DataAction(jsonStr: String?, private val handler: JsBridgeHost) : BaseHandler<FuncCommonBean>(jsonStr) {
    override fun execute() {
        val code = result?.data?.key
        Log.d("XNG_WebView_JSBridge", "DataAction.action: $code")
        // Without a handler name or data nothing happens, and a name matching no branch is
        // likewise dropped without a reply.
        val handlerName = result?.handlerName ?: return
        val data = result?.data ?: return
        val spUtils = SPUtils.getInstance("xng_jsbridge") ?: return
        when (handlerName) {
            "func_getStorage" -> {
                val value = spUtils.getString(data.key)
                // A missing callbackID becomes an empty responseID rather than stopping the reply.
                val callBackId = result?.callbackID.orEmpty()
                val responseData = H5Result.ResponseData().apply {
                    this.code = 1
                    this.message = "查询成功"
                    this.value = value
                }
                val h5Result = H5Result().apply {
                    this.responseData = responseData
                    responseID = callBackId
                }
                var invokeJS = invokeJs(h5Result)
                // Stored line breaks were saved as "``"; turn them back into escaped newlines for the JS call
                invokeJS = when {
                    // In the Kotlin literal the replacement is four backslashes followed by n, so
                    // a``b inside the built script becomes a\\\\nb.
                    invokeJS.contains("``") -> invokeJS.replace("``", "\\\\\\\\n")
                    else -> invokeJS
                }
                handler.evaluateJavascript(invokeJS)
            }
            "func_setStorage" -> {
                // This matches the two-character text backslash-n, not a real newline character;
                // for example a\nb is stored as a``b.
                data.value = data.value.replace("\\n", "``")
                spUtils.put(data.key, data.value)
            }
            "func_deleteStorage" -> {
                spUtils.remove(data.key)
            }
        }
    }

    override fun getResult(): FuncCommonBean {
        return gson.fromJson(jsonStr, FuncCommonBean::class.java)
    }
}
