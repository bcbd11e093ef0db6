/*
 * Response callback for no-argument JS calls; it ignores the returned value and only logs.
 */
package cn.garbevel.sysapp.web

import timber.log.Timber
import com.talmevo.jsbridge.ResponseCallback

/**
 * JS回调没有参数方法
 */
class JsCallbackNoArgs : ResponseCallback {
    override fun onResponse(value: String?) {
        Timber.tag("XNG_WebView_JSBridge").d("调用js无参方法")
    }
}
