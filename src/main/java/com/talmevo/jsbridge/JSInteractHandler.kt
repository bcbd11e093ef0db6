/*
 * Connects H5 pages and native code in both directions. The JavascriptInterface methods run on a
 * WebView binder thread, so they only post message codes 1000 and 1001 to mainHandler. Evaluated
 * script results come back through handleH5Event, which unwraps the quoted JSON array and
 * dispatches each object. Objects whose handlerName marks an H5-to-native call go to an Action
 * built by a protocol-specific factory. All other objects are treated as replies and matched
 * against responseCallbacks, which callHandler fills when it posts a native-to-JS request as
 * message 1003.
 */
package com.talmevo.jsbridge

import android.os.Handler
import android.os.SystemClock
import android.util.Log
import com.google.gson.Gson
import com.talmevo.jsbridge.action.business.BusinessActionFactory
import com.talmevo.jsbridge.action.common.AppActionFactory
import com.talmevo.jsbridge.action.common.NotSupportedAction
import com.talmevo.jsbridge.action.common.NotSupportedActionFactory
import com.talmevo.jsbridge.action2.ActionFactory
import com.talmevo.jsbridge.action3.DefaultActionFactory
import com.talmevo.jsbridge.bean.JSRequest
import com.talmevo.jsbridge.utils.Utils
import com.talmevo.jsbridge.utils.WebViewTitleBar
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * H5与Native交互的管理类,在WebView中添加相关交互js对象,供H5交互时调用
 */
class JSInteractHandler(
    private val mainHandler: Handler,
    private val uiBehavior: JsBridgeHost,
    private val titleBarBehavior: WebViewTitleBar.TitleBarListener
) {
    /**
     * Maps each callback id that callHandler generates to its callback; an entry is removed once
     * its reply is delivered. Null callbacks are stored too, and a reply to one of them goes to
     * NotSupportedAction because the lookup yields null.
     */
    private val responseCallbacks: MutableMap<String, ResponseCallback?> = HashMap()
    /**
     * Increases by one on every callHandler call, which keeps ids distinct even when two calls
     * read the same thread time.
     */
    private var callbackSeq: Long = 0

    /**
     * js端调用这个方法,handlerName为jsBridge_xng时通知主线程处理H5事件
     */
    @android.webkit.JavascriptInterface
    fun handler(
        handlerName: String?, data: String?,
        callbackId: String?
    ) {
        Log.d("XNG_WebView_JSBridge", "JSInteractHandler.handler()，handlerName: $handlerName")
        // Any handlerName other than jsBridge_xng is ignored without logging.
        if (handlerName != null && !handlerName.isBlank()) {
            when (handlerName) {
                "jsBridge_xng" -> mainHandler.sendEmptyMessage(1001)
            }
        }
    }

    /**
     * js端调用这个方法,flag为jsBridge_inject_xng时通知主线程注入js
     */
    @android.webkit.JavascriptInterface
    fun injectJs(flag: String?) {
        Log.d("XNG_WebView_JSBridge", "JSInteractHandler.injectJs()，flag: $flag")
        if (!flag.isNullOrBlank() && flag == "jsBridge_inject_xng") {
            mainHandler.sendEmptyMessage(1000)
        }
    }

    /**
     * 处理WebView.evaluateJavascript()方法的回调
     *
     * @param value: 一个用[]包起来,而且数组中的每一项前后又都有引号的数组.
     */
    fun handleH5Event(value: String) {
        Log.d("XNG_WebView_JSBridge", "JSInteractHandler.handleH5Event：$value")
        if (value.isBlank()) {
            return
        }
        // Both branches do the same steps. Example: the raw result "[{\"a\":1}]" (with its outer
        // quotes) loses those quotes, then \" becomes ", giving [{"a":1}].
        val convertStr = if (value.contains("\\\\\\")) {
            var result = value.substring(1, value.length - 1)//去掉前后的引号
            result = result.replace("\\\"", "\"")//将参数数组中的\"转换回"
            result.replace("\\\\", "\\")//将\\转换回\
        } else {
            value.substring(1, value.length - 1).replace("\\\"", "\"").replace("\\\\", "\\")
        }

        // A parse error or an element that is not a JSONObject is caught here, and the elements
        // after it in the array are not dispatched.
        try {
            val jsonArray = JSONArray(convertStr)
            if (jsonArray.length() > 0) {
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray[i] as JSONObject

                    dispatchJsonMessage(jsonObject)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 根据不同的协议, 将js数据交给相应的Action进行处理
     */
    @Throws(JSONException::class)
    private fun dispatchJsonMessage(jsonObject: JSONObject) {
        // optString returns an empty string when handlerName is absent, so such objects are
        // handled as replies.
        val handlerName = jsonObject.optString("handlerName")
        val jsonString = jsonObject.toString()
        if (Utils.isH5InvokeNative(handlerName)) {// H5调用native
            // The checks run in order and the first matching protocol chooses the factory.
            // Unmatched names fall through to NotSupportedActionFactory.
            val factory = when {
                Utils.isPublicProtocol(jsonObject.optString("handlerName")) -> DefaultActionFactory
                Utils.isFuncProtocol(jsonObject.optString("handlerName")) -> ActionFactory
                Utils.isBusinessProtocol(jsonObject.optString("handlerName")) -> BusinessActionFactory
                Utils.isApplicationProtocol(jsonObject.optString("handlerName")) -> {
                    AppActionFactory
                }
                else -> {
                    NotSupportedActionFactory
                }
            }

            val action =
                factory.create(jsonObject.optString("handlerName"), jsonString, jsonObject, uiBehavior, titleBarBehavior)

            // A factory returns null when it has no Action for the name, so the unsupported path
            // still sends JS a response.
            if (action != null) {
                action.execute()
            } else {
                // 配置的Action不存在，交给NotSupportedAction处理
                NotSupportedAction(jsonObject, uiBehavior).execute()
                Log.d("XNG_WebView_JSBridge","当前版本客户端不支持协议")
            }
        } else {// JS返回给native数据
            val responseID = jsonObject.optString("responseID")
            // A reply with no responseID is dropped without any reply or log.
            if (responseID.isNotEmpty()) {
                val responseCallback = responseCallbacks[responseID]
                if (responseCallback != null) {
                    val data = jsonObject.optString("responseData")
                    responseCallback.onResponse(data)
                    // The entry is removed only after onResponse returns, so each id is answered
                    // at most once.
                    responseCallbacks.remove(responseID)
                } else {
                    // JS返回的responseID,而native没有对应callback,交给NotSupportedAction处理
                    NotSupportedAction(jsonObject, uiBehavior).execute()
                }
            }
        }
    }

    /**
     * Sends a request to JS. It registers the callback under a new id, serialises a JSRequest,
     * escapes it into a _handleMessageFromNative call and hands the script to the main thread. A
     * JS reply later arrives through handleH5Event with this id as responseID.
     */
    fun callHandler(
        handlerName: String,
        data: String,
        responseCallback: ResponseCallback?
    ) {
        callbackSeq += 1
        // Example: sequence 3 and thread time 1520 give the id JAVA_CB_3_1520.
        val callbackId = String.format(
            "JAVA_CB_%s", callbackSeq.toString() + "_" + SystemClock.currentThreadTimeMillis()
        )
        responseCallbacks[callbackId] = responseCallback
        val request = JSRequest()
        request.data = data
        request.handlerName = handlerName
        request.callbackID = callbackId
        val strJson = Gson().toJson(request)

        // The JSON is placed in a single-quoted JS literal. Backslashes not followed by u, t, r or
        // n are doubled, and unescaped quotes and apostrophes get a backslash. The last replace
        // turns every percent sign, including those added by the earlier encodes, into %25.
        val msg = String.format(
            "javascript:WebViewJavascriptBridge._handleMessageFromNative('%s');", strJson.replace("(\\\\)([^utrn])".toRegex(), "\\\\\\\\$1$2")
                .replace("(?<=[^\\\\])(\")".toRegex(), "\\\\\"").replace("(?<=[^\\\\])(')".toRegex(), "\\\\'")
                .replace("%7B", URLEncoder.encode("%7B")).replace("%7D", URLEncoder.encode("%7D"))
                .replace("%22", URLEncoder.encode("%22")).replace("%".toRegex(), URLEncoder.encode("%"))
        )

        // Message 1003 carries the finished script string for the mainHandler owner to evaluate.
        val evaluateJavaScriptMsg = android.os.Message.obtain()
        evaluateJavaScriptMsg.obj = msg
        evaluateJavaScriptMsg.what = 1003
        mainHandler.sendMessage(evaluateJavaScriptMsg)
    }


}
