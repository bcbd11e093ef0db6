/*
 * Login result pairing a token string with a User that is null by default.
 */
package cn.garbevel.bxtapp.data.model

import com.app.base.data.models.User

data class LoginResponseData(
    val token: String = "",
    val user: User? = null
)
