/*
 * Holds one drawing record with its result images. Parcelize generates the Parcelable code, so a
 * record can be passed between Android components.
 */
package cn.garbevel.bxtapp.home.presentation.creator.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default, so a record can be built with no arguments; selected is the only
 * var, so it can change after creation.
 */
@Parcelize
data class AIDrawImageData(
    val ct: Long = 0L,
    val dt: Long = 0L,
    val id: String = "",
    val image_count: Long = 0,
    val prompt: String = "",
    val res_rel: ArrayList<ImageData> = arrayListOf(),
    val seq: Long = 0L,
    val size: String = "",
    val ty: Long = 0L,
    val uid: String = "",
    val ut: Long = 0L,
    var selected: Boolean = false,
    val errorCode: Int = 0,
    val errorMsg: String = "",
): Parcelable
