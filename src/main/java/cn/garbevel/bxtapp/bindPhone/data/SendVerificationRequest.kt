/*
 * Open holder of country code (default 86), phone number and type.
 */
package cn.garbevel.bxtapp.bindPhone.data

open class SendVerificationRequest (
    var country_code:Int = 86,
    var phone_number : String = "",
    val type:Int = 0  //类型
)
