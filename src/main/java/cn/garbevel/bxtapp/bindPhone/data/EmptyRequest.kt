/*
 * Holds one string field, empty by default, and nothing else.
 */
package cn.garbevel.bxtapp.bindPhone.data

data class EmptyRequest(
    val none: String = ""
)
