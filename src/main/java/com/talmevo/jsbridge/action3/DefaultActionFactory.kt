/*
 * Picks the bridge action for a handler name and passes it the raw JSON string plus the
 * collaborator it needs. Title-bar names get the title-bar listener, page-level names get the
 * host, and the message name gets neither. Names not listed here give null.
 */
package com.talmevo.jsbridge.action3

import com.talmevo.jsbridge.JsBridgeHost
import com.talmevo.jsbridge.action.BridgeHandler
import com.talmevo.jsbridge.action.HandlerFactory
import com.talmevo.jsbridge.utils.WebViewTitleBar
import org.json.JSONObject

// Maps a bridge handler name to the action that handles its JSON payload.
object DefaultActionFactory : HandlerFactory {
    override fun create(
        name: String,
        jsonStr: String,
        json: JSONObject,
        host: JsBridgeHost,
        titleBar: WebViewTitleBar.TitleBarListener
    ): BridgeHandler<*>? {
        return when (name) {
            "public_setNavigator" -> TitleBackgroundAction(jsonStr, titleBar)
            "public_setBounces" -> SetBouncesAction(jsonStr, host)
            "public_openWebView" -> OpenWebViewAction(jsonStr, host)
            "public_showMessage" -> ToastAction(jsonStr)
            "public_close" -> CloseWebViewAction(jsonStr, host)
            "public_hideLoading", "public_showLoading" -> LoadingViewAction(jsonStr, host)
            "public_goBackFunctionType" -> GoBackAction(jsonStr, host)
            "public_title" -> TitleStrAction(jsonStr, titleBar)
            "public_rightBtnType" -> TitleRightBtnAction(jsonStr, titleBar)
            "public_leftBtnType" -> TitleLeftBtnAction(jsonStr, titleBar)
            else -> null
        }
    }
}
