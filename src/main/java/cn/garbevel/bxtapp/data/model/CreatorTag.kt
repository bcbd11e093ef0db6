/*
 * Parcelable key/value pair that defaults to key all with a matching label.
 */
package cn.garbevel.bxtapp.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreatorTag(
    val k: String = "all",
    val v: String = "全部"
) : Parcelable
