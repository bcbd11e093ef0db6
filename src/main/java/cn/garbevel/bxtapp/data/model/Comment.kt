/*
 * Pairs a comment's text with its author, stored as DanMuData.
 */
package cn.garbevel.bxtapp.data.model

data class Comment(
    val content: String = "",
    val user: DanMuData = DanMuData()
)
