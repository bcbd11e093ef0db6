/*
 * Login request payload: a code, platform 0 by default, and type "bxtapp".
 */
package cn.garbevel.bxtapp.data.model

data class LoginRequest(
    val code: String = "",
    val platform: Int = 0,
    val type: String = "bxtapp"
)
