/*
 * Request body posted by CustomerServiceApi.loadMsg to fetch chat messages.
 */
package cn.garbevel.bxtapp.setting.customerservice.data

data class CSChatLoadMsgPostRequest(
    val comparsion: Int,
    val cursor: String,
    val latest_msg_ct: Long,
    val limit: Int,
)
