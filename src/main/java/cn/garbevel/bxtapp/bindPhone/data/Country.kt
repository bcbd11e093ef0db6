/*
 * Pairs a country's display name with its numeric dialing code.
 */
package cn.garbevel.bxtapp.bindPhone.data

data class Country (
    // 国家名称
    var  name:String? = null,
    // 国家码
    val code: Int = 0,
    )
