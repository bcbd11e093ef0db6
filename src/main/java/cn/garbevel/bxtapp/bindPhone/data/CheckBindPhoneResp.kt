/*
 * Response from checkBindPhone; its flag defaults to false when absent.
 */
package cn.garbevel.bxtapp.bindPhone.data

data class CheckBindPhoneResp(val is_old_phone_num: Boolean = false)
