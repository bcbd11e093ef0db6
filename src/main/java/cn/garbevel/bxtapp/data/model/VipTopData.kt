/*
 * Pairs an optional user with an optional DanMuData list, both null by default.
 */
package cn.garbevel.bxtapp.data.model

import com.app.base.data.models.User

data class VipTopData(val user: User? = null, val users: List<DanMuData>? = null)
