/*
 * Two tip strings, assistant and creation, Parcelable so they can go in a Bundle.
 */
package cn.garbevel.bxtapp.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ModelShowTip(
    val assistant: String = "",
    val creation: String = ""
) : Parcelable
