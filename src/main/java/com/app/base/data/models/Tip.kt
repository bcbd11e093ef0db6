/*
 * Parcelable pair of tag and text, both defaulting to empty strings.
 */
package com.app.base.data.models

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class Tip(
    val tag: String = "",
    val text: String = ""
) : Parcelable
