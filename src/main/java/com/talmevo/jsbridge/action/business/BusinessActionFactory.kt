package com.talmevo.jsbridge.action.business

import com.talmevo.jsbridge.JsBridgeHost
import com.talmevo.jsbridge.action.BridgeHandler
import com.talmevo.jsbridge.action.HandlerFactory
import com.talmevo.jsbridge.utils.WebViewTitleBar
import org.json.JSONObject

/**
 * [BusinessActionFactory] 是一个实现 HandlerFactory 接口的单例对象，
 * 负责根据 Action 类型创建对应的 Handler 实例。
 *
 * 支持业务层的 Action 类型，包括：
 * - bus_goLogout -> 注销操作
 * - bus_getAuthInfo -> 获取授权信息
 * - bus_getBusInfo -> 获取业务信息
 * - bus_goLogin / bus_goRoute -> 打开新的 Activity
 * - 其他 Action -> 默认处理
 *
 */
object BusinessActionFactory : HandlerFactory {
    /**
     * 创建对应的 Handler 实例。
     *
     * @param handlerName Action 名称
     * @param jsonStr JS 传入的 JSON 字符串
     * @param data 携带的 JSON 数据
     * @param bridge JSBridge 宿主接口实例
     * @param listener 标题栏监听接口
     * @return 对应的 Handler 实例
     */
    override fun create(
        handlerName: String?,
        jsonStr: String?,
        data: JSONObject,
        bridge: JsBridgeHost?,
        listener: WebViewTitleBar.TitleBarListener?,
    ): BridgeHandler<*>? {
        return when (handlerName) {
            "bus_goLogout" -> LogoutAction(jsonStr, bridge)
            "bus_getAuthInfo" -> AuthInfoAction(jsonStr, bridge)
            "bus_getBusInfo" -> BusInfoAction(jsonStr, bridge)
            "bus_goLogin","bus_goRoute" -> OpenActivityAction(jsonStr, bridge)
            else -> BusinessDataAction(jsonStr, data, bridge)
        }
    }
}
