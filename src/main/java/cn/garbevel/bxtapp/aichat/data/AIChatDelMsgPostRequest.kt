/*
 * Body for the delete-messages call: message ids plus a del_all flag, false by default.
 */
package cn.garbevel.bxtapp.aichat.data

data class AIChatDelMsgPostRequest(
    val del_all: Boolean = false,
    val msg_ids: List<String>,
)
