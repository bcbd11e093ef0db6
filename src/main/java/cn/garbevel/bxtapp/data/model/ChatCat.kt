/*
 * Plain value holder for a chat category, with defaults for every field.
 */
package cn.garbevel.bxtapp.data.model

data class ChatCat(
    val ty: Int = 0,
    val name: String = "",
    val prompt: String = "",
    val content: String = "",
    val thumb_url: String = ""
)
