/*
 * Implements ResponseCallback for native-to-JS calls whose reply is not needed, and only writes a
 * debug log line.
 */
package com.talmevo.jsbridge

import android.util.Log

/**
 * 有些native调用js,不需要js返回结果,可以使用这个空的回调
 */
class EmptyResponseCallback internal constructor(): ResponseCallback {
    override fun onResponse(response: String?) {
        Log.d("XNG_WebView_JSBridge", "调用js无参方法")
    }
}
