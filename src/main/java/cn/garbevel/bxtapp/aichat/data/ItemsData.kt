/*
 * Parcelable row made of an integer key, a value and a label that defaults to empty.
 */
package cn.garbevel.bxtapp.aichat.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ItemsData(
    val row_key: Int,
    val label: String = "",
    val value: String,
) : Parcelable
