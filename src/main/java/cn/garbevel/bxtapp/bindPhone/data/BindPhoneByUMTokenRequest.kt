/*
 * Request body carrying the UMVerify login token, empty by default.
 */
package cn.garbevel.bxtapp.bindPhone.data

data class BindPhoneByUMTokenRequest(val um_token: String = "")
