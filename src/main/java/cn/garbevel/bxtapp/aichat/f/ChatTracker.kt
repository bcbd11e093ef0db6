/*
 * Sends click analytics for chat screens through CollectManager. Each public companion function
 * passes a fixed or given button name to one private helper. The helper picks the page from the
 * bot type, adds type=button, merges any extra properties and reports everything under the event
 * name click.
 */
package cn.garbevel.bxtapp.aichat.f

import cn.lanvabex.lib.collect.CollectManager
import com.app.base.statistical.EventTracker

class ChatTracker : EventTracker() {

    companion object {

        /**
         * 清空会话
         */
        fun reportResetChat(botType: Int) {
            this.reportClick(botType, "reset_chat", null)
        }

        /**
         * 发送消息
         */
        fun reportSendMessage(botType: Int, msg: String) {
            val properties: HashMap<String, String> = HashMap()
            // The message text is sent as an extra property alongside the common ones.
            properties["msg"] = msg
            this.reportClick(botType, "send_msg", properties)
        }

        /**
         * 复制内容
         */
        fun reportCopy(botType: Int) {
            this.reportClick(botType, "copy", null)
        }

        /**
         * 点击更多-删除会话
         */
        fun reportMoreDelete(botType: Int) {
            this.reportClick(botType, "more_delete", null)
        }

        /**
         * 直接埋点
         */
        fun reportNamedClick(botType: Int, name: String) {
            this.reportClick(botType, name, null)
        }

        private fun reportClick(
            botType: Int,
            name: String?,
            extra: HashMap<String, String>?
        ) {
            // Only botType 1 maps to chatPage, and any other value, such as 0 or 2, maps to
            // assistantChatPage.
            val page = if (botType == 1) "chatPage" else "assistantChatPage"
            val properties: HashMap<String, String> = hashMapOf()
            if (page.isNotEmpty()) {
                properties["page"] = page
            }
            properties["type"] = "button"
            if (!name.isNullOrEmpty()) {
                properties["name"] = name
            }
            // Extras are merged last, so a page, type or name key in them overrides the value set
            // above. Example: reportSendMessage(1, "hi") sends page=chatPage, type=button,
            // name=send_msg, msg=hi.
            if (!extra.isNullOrEmpty()) {
                properties.putAll(extra)
            }
            CollectManager.reportSimple("click", properties)
        }
    }
}
