/*
 * Parcelable set of three optional strings for view settings.
 */
package cn.garbevel.bxtapp.data.model

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Each defaults to empty when omitted, but explicit null is still accepted.
 */
@Parcelize
data class AppView(
    val home_title: String? = "",
    val creation_bg: String? = "",
    val personal_bg: String? = ""
) : Parcelable
