/*
 * Holds one image record; every field has a default, so any can be left out when building it.
 */
package cn.garbevel.bxtapp.home.presentation.creator.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize generates the Parcelable code, and width, height and selected stay mutable after
 * creation.
 */
@Parcelize
data class ImageData(
    val create_time: Long = 0,
    val delete_time: Long = 0,
    val expired: Boolean = false,
    val id: String = "",
    val prompt_id: String = "",
    val resource_id: String = "",
    val thumb_url: String = "",
    val url: String = "",
    var width: Int = 0,
    var height: Int = 0,
    var selected: Boolean = false,
    val state: Int = 0,
) : Parcelable
