/*
 * Builds click analytics events for the member pay page and passes them to
 * CollectManager.reportSimple under "click". Each public reporter fills a parameter map and hands
 * it to sendClickEvent. That method adds the page, type and name fields, then merges the caller's
 * parameters on top.
 */
package cn.garbevel.bxtapp.subscription.analytics

import cn.lanvabex.lib.collect.CollectManager
import com.app.base.AppContext
import java.util.HashMap

class PayEventTracker {

    companion object {
        private val mPage = "memberPayPage"

        /**
         * 上报 charges 事件
         */
        fun reportCharges(amount: String?) {
            val map = HashMap<String, String?>()
            // A null amount is sent as "0" here and in continue_pay, while reportPayCharges and
            // reportPaySuccess pass null through unchanged.
            map["amount"] = amount ?: "0"
            sendClickEvent("charges", map)
        }

        /**
         * 上报 pay_charges 事件，附带登录状态
         */
        fun reportPayCharges(amount: String?, entries: String) {
            val map = HashMap<String, String?>()
            map["amount"] = amount
            map["entries"] = entries
            // Login status is read when the event is reported, so it reflects the state at click
            // time.
            map["login_status"] = if (AppContext.appDataSource.userLogined()) "Y" else "N"
            sendClickEvent("pay_charges", map)
        }

        /**
         * 支付成功
         */
        fun reportPaySuccess(amount: String?, entries: String) {
            val map = HashMap<String, String?>()
            map["amount"] = amount
            map["entries"] = entries
            sendClickEvent("pay_success", map)
        }

        /**
         * isContinue 是否继续付费
         */
        fun reportPayExit(amount: String?, isContinue: Boolean) {
            // Continuing sends the amount, while leaving sends only the base page, type and name
            // fields.
            if (isContinue) {
                val map = HashMap<String, String?>()
                map["amount"] = amount ?: "0"
                sendClickEvent("continue_pay", map)
            } else {
                sendClickEvent("leave_pay")
            }
        }

        private fun sendClickEvent(eventName: String?, params: HashMap<String, String?>? = null) {
            val data = HashMap<String, String?>()
            if (mPage.isNotEmpty()) {
                data["page"] = mPage
            }
            data["type"] = "button"// 控件类型
            if (!eventName.isNullOrEmpty()) {
                data["name"] = eventName
            }
            // The merge runs after the base fields, so a caller key such as "name" or "page"
            // replaces the base value.
            if (params != null && params.isNotEmpty()) {
                data.putAll(params)
            }
            CollectManager.reportSimple("click", data)
        }

    }

}
