/*
 * Holds a single phone number string, which is empty by default.
 */
package cn.garbevel.bxtapp.bindPhone.data

data class PhoneInfo(
    val phone_number : String = ""
)
