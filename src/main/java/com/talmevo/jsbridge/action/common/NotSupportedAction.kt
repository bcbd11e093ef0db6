/*
 * Fallback handler that keeps the raw JSON object. Execute logs and passes that object to the
 * bridge's replyNotSupported, and getResult returns its string form, or null when absent.
 */
package com.talmevo.jsbridge.action.common

import android.util.Log
import com.talmevo.jsbridge.JsBridgeHost
import com.talmevo.jsbridge.action.BridgeHandler
import org.json.JSONObject

class NotSupportedAction(private val jsonData: JSONObject?,private val bridge: JsBridgeHost?): BridgeHandler<String> {

    override fun execute() {
        Log.d("Demo_WebView_JSBridge", "NotSupportAction.action: ")
        bridge?.replyNotSupported(jsonData)
    }

    override fun getResult(): String? = jsonData?.toString()
}
