/*
 * Request body carrying the old phone number and its country code.
 */
package cn.garbevel.bxtapp.bindPhone.data

data class CheckBindPhoneRequest(val country_code: Int = 86, val old_phone_num: String = "")
