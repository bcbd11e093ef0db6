/*
 * Parcelable post image with source string, description, size, optional location list and label.
 */
package com.app.base.data.models

import android.net.Uri
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class PostImage(
    val Image: String = "",
    val Desc: String = "",
    val Height: Int = 0,
    val Width: Int = 0,
    val Loc: List<String>? = null,
    val Label: String = ""
) : Parcelable {

    /**
     * Uses Uri.parse on Image as given, with no validation here.
     */
    fun getUri(): Uri = Uri.parse(Image)

}
