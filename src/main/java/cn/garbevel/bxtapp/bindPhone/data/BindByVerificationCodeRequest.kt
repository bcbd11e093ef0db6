/*
 * Request body for SMS-code binding; country_code defaults to 86.
 */
package cn.garbevel.bxtapp.bindPhone.data

data class BindByVerificationCodeRequest(
    var country_code: Int = 86,
    var phone_number: String = "",
    val type: Int = 0,
    val verification_code: String
)
