/*
 * Receives a JS reply; JSInteractHandler passes it the reply's responseData string.
 */
package com.talmevo.jsbridge

/**
 * native调用js后,js返回数据时的回调
 */
interface ResponseCallback {
    fun onResponse(response: String?)
}
