/*
 * Applies a page's navigator style to the title bar: ten fields from the parsed data go to
 * onStyleChanged in one call, and nothing is sent when data is absent.
 */
package com.talmevo.jsbridge.action3

import android.util.Log
import com.talmevo.jsbridge.action.BaseHandler
import com.talmevo.jsbridge.bean.CommonBean
import com.talmevo.jsbridge.utils.WebViewTitleBar

class TitleBackgroundAction(
    jsonStr: String?,
    private val titleBar: WebViewTitleBar.TitleBarListener?
) : BaseHandler<CommonBean>(jsonStr) {

    override fun getResult(): CommonBean = gson.fromJson(jsonStr, CommonBean::class.java)

    override fun execute() {
        Log.d("XNG_WebView_JSBridge", "TitleBackgroundAction.action: " + result?.data?.bgColor)
        result?.data?.let {
            // The arguments are positional, so their order must match the listener's parameter
            // order.
            titleBar?.onStyleChanged(
                it.show,
                it.bgColor,
                it.bgAlpha,
                it.textColor,
                it.title,
                it.isFullscreen,
                it.statusBarStyle,
                it.rightImg,
                it.backImg,
                it.closeImg
            )
        }
    }
}
