package com.talmevo.jsbridge.action.business

import android.app.Activity
import android.util.Log
import androidx.lifecycle.LifecycleOwner
import com.talmevo.jsbridge.JsBridgeHost
import com.talmevo.jsbridge.JsBridgeManager
import com.talmevo.jsbridge.action.BaseHandler
import com.talmevo.jsbridge.bean.FuncCommonBean
import com.talmevo.jsbridge.bean.H5Result

/**
 * [OpenActivityAction] 是一个继承自 BaseHandler 的类，
 * 用于执行打开新 Activity 的操作。
 *
 * 支持以下 Action：
 * 1. bus_goLogin - 打开登录页并监听登录结果
 * 2. bus_goRoute - 打开新的 WebPage
 */
class OpenActivityAction(jsonStr: String?, private val bridge: JsBridgeHost?) :
    BaseHandler<FuncCommonBean>(jsonStr) {

    companion object {
        /**
         * [sendResult] 方法用于发送处理结果并调用 JSBridge 返回结果。
         *
         * @param instance OpenActivityAction 实例，用于调用 invokeJs 方法
         * @param callbackId 回调标识 ID
         * @param code 返回状态码
         * @param message 返回消息内容
         */
        private fun sendResult(
            instance: OpenActivityAction,
            callbackId: String?,
            code: Int,
            message: String?
        ) {
            if (callbackId.isNullOrBlank()) return
            val responseData = H5Result.ResponseData()
            responseData.code = code
            responseData.message = message
            val result = H5Result()
            result.responseData = responseData
            result.responseID = callbackId
            val invokeData = instance.invokeJs(result)
            instance.bridge?.evaluateJavascript(invokeData)
        }
    }

    /**
     * [execute] 方法用于根据消息内容执行相应的操作。
     *
     * 判断 [handlerName] 进行不同的处理：
     * - bus_goLogin -> 打开登录页面，并监听结果
     * - bus_goRoute -> 打开新的 WebPage
     */
    override fun execute() {
        Log.d("Demo_WebView_JSBridge", "OpenActivityAction.action: ${result?.data?.key}")

        result?.let {
            val actionName = it.handlerName ?: return
            val data = it.data ?: return
            val delegate = JsBridgeManager.getInstance().delegate

            when (actionName) {
                "bus_goLogin" -> {
                    val callbackId = it.callbackID.orEmpty()
                    delegate.openLogin(
                        bridge?.getActivityContext() as LifecycleOwner,
                        androidx.lifecycle.Observer { forResult ->
                            Log.d("Demo_WebView_JSBridge", "OpenActivityAction.登陆成功: $forResult")
                            sendResult(this,callbackId, 0, "登陆成功")
                        })
                }
                "bus_goRoute" -> {
                    val properties = data.type.orEmpty()
                    val url = data.url
                    if (properties =="1"){
                        bridge?.closePage()
                    }
                    delegate.openWebPage(bridge?.getActivityContext() as Activity, url)
                }
            }
        }
    }

    /**
     * [getResult] 方法用于获取处理结果对象。
     *
     * 通过 Gson 将 [jsonStr] 字符串转换为 [FuncCommonBean] 对象，
     * 表示 JSBridge 调用中的数据结果。
     *
     * @return 返回解析后的 [FuncCommonBean] 对象
     */
    override fun getResult(): FuncCommonBean {
        return gson.fromJson(jsonStr, FuncCommonBean::class.java)
    }
}
