/*
 * Body for the list-messages call, paged by a cursor string and a limit, with a ty value.
 */
package cn.garbevel.bxtapp.aichat.data

data class AIChatLoadMsgPostRequest(
    val ty: Int,
    val cursor: String,
    val limit: Int,
)
