package com.talmevo.jsbridge.action.business

import android.util.Log
import com.blankj.utilcode.util.SPUtils
import com.talmevo.jsbridge.JsBridgeHost
import com.talmevo.jsbridge.action.BaseHandler
import com.talmevo.jsbridge.bean.BusinessCustomBean
import org.json.JSONObject

/**
 * [BusinessDataAction] 是一个继承自 BaseHandler 的类，
 * 用于处理业务相关的数据操作 Action。
 *
 * @param jsonStr JS 传入的 JSON 字符串，传递给父类的构造函数
 * @param jsonData 携带的 JSON 数据对象
 * @param bridge JSBridge 宿主对象，用于执行 JS 脚本等操作
 */
class BusinessDataAction(
    jsonStr: String?,
    private val jsonData: JSONObject,
    private val bridge: JsBridgeHost?,
) :
    BaseHandler<BusinessCustomBean>(jsonStr) {

    /**
     * [execute] 方法用于处理接收到的消息并执行相应的逻辑。
     *
     * 首先从 [result] 中获取 [BusinessCustomBean] 数据，
     * 然后通过日志记录 "DataAction.action: " 和 JSON 数据的内容。
     * 最后，将业务数据交给 JSBridge 宿主处理，并清除 SharedPreferences 中的数据。
     */
    override fun execute() {
        Log.d("Demo_WebView_JSBridge", "DataAction.action: $jsonData")
        result?.busData = jsonData?.optJSONObject("data")
        bridge?.onCustomEvent(result)
        //清除SharedPreferences 数据
        SPUtils.getInstance("xng_jsbridge").clear()
    }
    /**
     * [getResult] 方法用于获取处理结果对象。
     *
     * 此方法通过 Gson 将 [jsonStr] 字符串转换为 [BusinessCustomBean] 类型的对象，
     * 表示 JSBridge 调用中的业务相关数据结果。
     *
     * @return 返回解析后的 [BusinessCustomBean] 对象
     */
    override fun getResult(): BusinessCustomBean {
        return gson.fromJson(jsonStr, BusinessCustomBean::class.java)
    }
}
