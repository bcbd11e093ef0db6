/*
 * Gson-parsed session token, read from the JSON key "Token", along with account counters and
 * limits.
 */
package com.app.base.data.models

import com.google.gson.annotations.SerializedName

/**
 * Only AllowImageUT, AllowNameUT and PhoneNumber are var, so callers can update them in place.
 */
data class Token(
    @SerializedName("Token")
    val token: String = "",
    val Permit: Int = 0,
    val GroupNum: Int = 0,
    val GroupLimit: Int = 0,
    val FollowUserNum: Int = 0,
    val FansNum: Int = 0,
    val ApplyNum: Int = 0,
    val FollowGroupNum: Int = 0,
    val FollowGroupLimit: Int = 0,
    val GroupNumLimit: Int = 0,
    val AlbumCount: Int = 0,
    var AllowImageUT: Long = 0,
    var AllowNameUT: Long = 0,
    var PhoneNumber: String = ""
)
