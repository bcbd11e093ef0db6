/*
 * Updates the title-bar text from the payload's title, and skips the call when data is absent.
 */
package com.talmevo.jsbridge.action3

import android.util.Log
import com.talmevo.jsbridge.action.BaseHandler
import com.talmevo.jsbridge.bean.CommonBean
import com.talmevo.jsbridge.utils.WebViewTitleBar

class TitleStrAction(
    jsonStr: String?,
    private val titleBar: WebViewTitleBar.TitleBarListener?
) : BaseHandler<CommonBean>(jsonStr) {
    /**
     * Any parse exception is printed and, like a null parse result, replaced by a default
     * CommonBean, so getResult never returns null.
     */
    override fun getResult(): CommonBean =
        try {
            gson.fromJson(jsonStr, CommonBean::class.java)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        } ?: CommonBean()

    override fun execute() {
        Log.d("XNG_WebView_JSBridge", "TitleStrAction.action: " + result?.data?.title)
        result?.data?.let { titleBar?.onTitleChanged(it.title) }
    }
}
