/*
 * Passes the whole parsed ShareBean, not only its data, together with the host's context, to the
 * share method of the JsBridgeManager delegate. Nothing happens when data is missing, and the ?.
 * call skips sharing when getDelegate returns null.
 */
package com.talmevo.jsbridge.action2

import android.util.Log
import com.talmevo.jsbridge.JsBridgeHost
import com.talmevo.jsbridge.JsBridgeManager
import com.talmevo.jsbridge.action.BaseHandler
import com.talmevo.jsbridge.bean.ShareBean

class ShareAction(jsonStr: String?, private val handler: JsBridgeHost) : BaseHandler<ShareBean>(jsonStr) {
    override fun execute() {
        Log.d("XNG_WebView_JSBridge", "ShareAction.action: ${result?.data?.title}")
        result?.data?.let {
            JsBridgeManager.getInstance().getDelegate()?.share(handler.getActivityContext(), result)
        }
    }

    override fun getResult(): ShareBean {
        return gson.fromJson(jsonStr, ShareBean::class.java)
    }
}
