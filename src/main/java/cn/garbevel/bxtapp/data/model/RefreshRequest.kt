/*
 * Carries one token string, which defaults to empty when not supplied.
 */
package cn.garbevel.bxtapp.data.model

data class RefreshRequest(
    val token: String = ""
)
