/*
 * Holds one binding flag, is_binding, which is false by default.
 */
package cn.garbevel.bxtapp.bindPhone.data

data class IsPhoneBind(
    val is_binding:Boolean = false
)
