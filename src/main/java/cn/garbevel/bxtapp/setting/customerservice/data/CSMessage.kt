/*
 * One chat message, which starts in the sending state unless sendState is given; sendState takes
 * the CS_MESSAGE_SEND_STATE constants.
 */
package cn.garbevel.bxtapp.setting.customerservice.data

data class CSMessage(
    var type: Int = 1,
    var txt: String = "",
    var ct: Long = 0,
    var u: Int = -1,
    var qid: String = "",
    var sendState: Int = CS_MESSAGE_SEND_STATE_ING, // 消息发送状态 0:发送中 1:发送成功 2:发送失败
)
