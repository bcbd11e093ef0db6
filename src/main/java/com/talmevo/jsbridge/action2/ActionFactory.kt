/*
 * Maps a bridge handler name sent by the web page to a new action object. The action is built from
 * the raw JSON string, plus the JsBridgeHost where that action needs it, and unknown names yield
 * null. The three storage names all build the same DataAction, which later picks get, set or
 * delete from the handlerName parsed out of jsonStr, not from the name passed here.
 */
package com.talmevo.jsbridge.action2

import com.talmevo.jsbridge.JsBridgeHost
import com.talmevo.jsbridge.action.BridgeHandler
import com.talmevo.jsbridge.action.HandlerFactory
import com.talmevo.jsbridge.utils.WebViewTitleBar
import org.json.JSONObject

object ActionFactory : HandlerFactory {
    override fun create(
        handlerName: String,
        jsonStr: String,
        jsonObject: JSONObject,
        host: JsBridgeHost,
        listener: WebViewTitleBar.TitleBarListener
    ): BridgeHandler<*>? {
        // Each call creates a fresh action and caches nothing, so every request parses its own
        // JSON.
        return when (handlerName) {
            // 电话
            "func_tel" -> DialAction(jsonStr)
            // 短信
            "func_sms" -> SendSmsAction(jsonStr)
            // 获取定位
            "func_getLocation" -> GetLocationAction(jsonStr, host)
            // 分享
            "func_share" -> ShareAction(jsonStr, host)
            // 通讯录
            "func_getAddressBook" -> GetAddressBookAction(jsonStr, host)
            // 拍照
            "func_getPhoto" -> SelectPhotoAction(jsonStr, host)
            // 存储
            "func_getStorage",
            "func_setStorage",
            "func_deleteStorage" -> DataAction(jsonStr, host)
            // 保存图片到相册
            "func_savePhoto" -> SavePhotoAction(jsonStr, host)
            // 其他APP
            "func_openOtherAppsWithURL" -> {
                OpenAppAction(jsonStr)
            }
            // 帮助中心
            "func_help" -> HelpAction(jsonStr, host)
            // 应用商店
            "func_appStore" -> OpenAppStoreAction(jsonStr)
            else -> null
        }
    }
}
