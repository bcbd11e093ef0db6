/*
 * Holds mid, wx_name and phone_num, defaulting to zero and empty strings.
 */
package cn.garbevel.bxtapp.bindPhone.data

data class BindInfo(
    val mid: Int = 0,
    val wx_name: String = "",
    val phone_num: String = ""
)
