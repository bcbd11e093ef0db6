/*
 * Wraps a comment list, which defaults to empty rather than null.
 */
package cn.garbevel.bxtapp.data.model

data class CommentListData(
    val comments: List<Comment> = listOf(),
)
