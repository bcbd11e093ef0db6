/*
 * Receives the result of WebView.evaluateJavascript and passes it, asserted non-null, to the
 * activity's jsBridge.handleH5Event for parsing and dispatch.
 */
package com.talmevo.jsbridge

import android.webkit.ValueCallback

/**
 * WebView.evaluateJavascript()方法的回调，处理js代码返回的值
 */
internal class EvaluateJsCallback (private val activity: WebViewWithJSBridgeActivity): ValueCallback<String> {
    override fun onReceiveValue(value: String?) {
        activity.jsBridge.handleH5Event(value!!)
    }

}
