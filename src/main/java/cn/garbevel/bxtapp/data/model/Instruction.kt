/*
 * An instruction text with an optional LinkInfo; both default, so Instruction() is valid.
 */
package cn.garbevel.bxtapp.data.model

data class Instruction(
    val content: String = "",
    val link_info: LinkInfo? = null
)
