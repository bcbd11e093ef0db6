/*
 * Factory that ignores the action name, JSON string and title bar listener. It always wraps the
 * given data and bridge in a NotSupportedAction, so its result is never null.
 */
package com.talmevo.jsbridge.action.common

import com.talmevo.jsbridge.JsBridgeHost
import com.talmevo.jsbridge.action.BridgeHandler
import com.talmevo.jsbridge.action.HandlerFactory
import com.talmevo.jsbridge.utils.WebViewTitleBar
import org.json.JSONObject

object NotSupportedActionFactory :HandlerFactory{
    override fun create(
        handlerName: String?,
        jsonStr: String?,
        data: JSONObject?,
        bridge: JsBridgeHost?,
        listener: WebViewTitleBar.TitleBarListener?,
    ): BridgeHandler<*> {
        return NotSupportedAction(data,bridge)
    }
}
