/*
 * Plain record of a nickname, hurl string and optional UserVipInfo, empty by default.
 */
package cn.garbevel.bxtapp.data.model

data class DanMuData(
    val nick: String = "",
    val hurl: String = "",
    val vip: UserVipInfo? = null
)
