/*
 * Pairs an integer hour_limit, zero by default, with a tip string.
 */
package cn.garbevel.bxtapp.data.model

data class Hot(
    val hour_limit: Int = 0,
    val tip: String = ""
)
