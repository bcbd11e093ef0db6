/*
 * Sends the payload's right button type to the title-bar listener through onRightButtonChanged;
 * the call is skipped when the payload has no data or no listener was supplied.
 */
package com.talmevo.jsbridge.action3

import android.util.Log
import com.talmevo.jsbridge.action.BaseHandler
import com.talmevo.jsbridge.bean.CommonBean
import com.talmevo.jsbridge.utils.WebViewTitleBar

class TitleRightBtnAction(
    jsonStr: String?,
    private val titleBar: WebViewTitleBar.TitleBarListener?
) : BaseHandler<CommonBean>(jsonStr) {

    override fun getResult(): CommonBean = gson.fromJson(jsonStr, CommonBean::class.java)

    override fun execute() {
        Log.d("XNG_WebView_JSBridge", "TitleRightBtnAction.action: " + result?.data?.rightBtnType)
        result?.data?.let { titleBar?.onRightButtonChanged(it.rightBtnType) }
    }
}
