/*
 * Parcelable holder for user strings and an integer type; every field defaults to empty or zero.
 */
package com.app.base.data.api

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class UserInfo(
    var UserId: String = "",
    var Name: String = "",
    var Remark: String = "",
    val Text: String = "",
    val Image: String = "",
    val type: Int = 0
) : Parcelable
