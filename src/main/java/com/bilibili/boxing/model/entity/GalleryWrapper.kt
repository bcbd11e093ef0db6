/*
 * Parcelable gallery state holding a media list, the current selection, a selection limit
 * defaulting to one, a position and a type.
 */
package com.bilibili.boxing.model.entity

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GalleryWrapper(val position: Int, val medias: MutableList<BaseMedia> = ArrayList(), val selected: MutableList<BaseMedia> = ArrayList(), val maxSelectCnt: Int = 1, val type: Int = 0) : Parcelable
