package com.talmevo.jsbridge.action.business

import android.util.Log
import com.talmevo.jsbridge.JsBridgeHost
import com.talmevo.jsbridge.action.BaseHandler
import com.talmevo.jsbridge.bean.FuncCommonBean
import com.talmevo.jsbridge.bean.H5BusInfoResult

/**
 * [BusInfoAction] 是一个继承自 BaseHandler 的类，
 * 用于处理与业务信息相关的 JSBridge 操作。
 *
 * @param jsonStr JS 传入的 JSON 字符串，传递给父类的构造函数
 * @param bridge JSBridge 宿主对象，用于执行 JS 脚本等操作
 */
class BusInfoAction(jsonStr: String?,private val bridge: JsBridgeHost?) :
    BaseHandler<FuncCommonBean>(jsonStr) {

    /**
     * [execute] 方法用于处理接收到的消息并执行相应的逻辑。
     *
     * 首先从 [result] 中获取 [FuncCommonBean] 数据，
     * 然后通过日志记录 "DataAction.action: " 和数据中的 key 值。
     * 最后，通过外部的 JSBridge 执行一个 JS 脚本，传递相关信息。
     */
    override fun execute() {
        Log.d("Demo_WebView_JSBridge", "DataAction.action: ${result?.data?.key}")
        result?.callbackID?.let { callbackID ->
            val accessToken = bridge?.getBusInfo()
            val invokeData = H5BusInfoResult()
            invokeData.responseData = accessToken
            invokeData.responseID = callbackID
            val jsResult = this.invokeJs(invokeData)
            bridge?.evaluateJavascript(jsResult)
        }
    }
    /**
     * [getResult] 方法用于获取处理结果对象。
     *
     * 此方法通过 Gson 将 [jsonStr] 字符串转换为 [FuncCommonBean] 类型的对象，
     * 表示 JSBridge 调用中的业务信息相关数据结果。
     *
     * @return 返回解析后的 [FuncCommonBean] 对象
     */
    override fun getResult(): FuncCommonBean {
        return gson.fromJson(jsonStr, FuncCommonBean::class.java)
    }
}
