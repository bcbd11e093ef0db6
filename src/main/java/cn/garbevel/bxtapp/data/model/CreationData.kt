/*
 * Parcelable pair of an integer type code, defaulting to 1000, and optional creator config.
 */
package cn.garbevel.bxtapp.data.model

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreationData(
    val ty: Int = 1000,
    val data: CreatorConfig? = null,
) : Parcelable
