/*
 * Request body posted by CustomerServiceApi.sendMsg with message content and type.
 */
package cn.garbevel.bxtapp.setting.customerservice.data

data class CSChatSendMsgPostRequest(
    val content: String,
    val type: String,
)
