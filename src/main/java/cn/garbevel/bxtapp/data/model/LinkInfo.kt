/*
 * A link, its display text and link_hot, each an empty string by default.
 */
package cn.garbevel.bxtapp.data.model

data class LinkInfo(
    val link: String = "",
    val link_text: String = "",
    val link_hot: String = ""
)
