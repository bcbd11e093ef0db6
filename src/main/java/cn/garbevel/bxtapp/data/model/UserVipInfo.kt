/*
 * Holds VIP description text, thumbnail URL and danMu text, each defaulting to empty.
 */
package cn.garbevel.bxtapp.data.model

data class UserVipInfo(
    var desc: String = "",
    val thumb_url: String = "",
    var danMu: String = ""
)
