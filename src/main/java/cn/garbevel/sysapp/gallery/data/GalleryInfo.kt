/*
 * Parcelable settings for opening a gallery of MixMedia items; position is the only field without
 * a default, so every caller must supply it.
 */
package cn.garbevel.sysapp.gallery.data

import android.os.Parcelable
import com.app.base.data.api.MixMedia
import kotlinx.android.parcel.Parcelize

@Parcelize
data class GalleryInfo(
    val title: String = "",
    val position: Int,
    val useTransition: Boolean = false,
    val deletable: Boolean = false,
    val canDownload: Boolean = false,
    val mixMedias: List<MixMedia> = arrayListOf(),
    val transOffsetY: Int = 0
) : Parcelable
