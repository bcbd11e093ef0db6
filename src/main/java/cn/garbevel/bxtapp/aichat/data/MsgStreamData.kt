/*
 * One streamed chat chunk carrying content, finish_reason, an optional qa_result pair and the ret
 * and msg status fields.
 */
package cn.garbevel.bxtapp.aichat.data

data class MsgStreamData(
    val ct: Long = 0,
    val content: String = "",
    val finish_reason: String? = "",
    val qa_result: MsgStreamAllData? = MsgStreamAllData(),
    var ret: Int? = 1,
    var msg: String? = ""
)
