/*
 * A Parcelable media item whose Type (0 video, otherwise image) decides which URL fields build its
 * URIs. getThumbUri prefers the cover or thumb and falls back to the full source, while getUri
 * returns the source itself.
 */
package com.app.base.data.api

import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import kotlinx.android.parcel.Parcelize

/**
 * 媒体资源模型
 */
@Parcelize
data class MixMedia(
    val Id: String = "",
    val Label: String = "",
    val Loc: List<String>? = null,
    val Type: Int = 0,//0:视频，1：图片
    val Height: Int = 0,
    val Width: Int = 0,
    val size: String = "",
    var Image: String = "",
    var Thumb: String = "",
    val Desc: String = "",
    var CoverURL: String = "",
    var VideoURL: String = "",
    var FirstFrame: String = "",
    var du: Int = 0,
    var VideoWidth: Int = 0,
    var VideoHeight: Int = 0,
    val Index: Int = 0,
    var localId: Int = 0,
    val Title: String = "",
    var TplWidth: Int = 0,
    var TplHeight: Int = 0,
    var isSeleccted: Boolean = false,
    var srcUri: Uri? = null,
    var fromPreview: Boolean = false
) : Parcelable {
    fun getThumbUri(): Uri {
        // An empty CoverURL falls back to VideoURL and an empty Thumb falls back to Image, so an
        // image with Thumb "" uses Image.
        var thumbUrl = if (Type == 0) {
            if (TextUtils.isEmpty(CoverURL)) VideoURL else CoverURL
        } else {
            if (TextUtils.isEmpty(Thumb)) Image else Thumb
        }
        if (thumbUrl.startsWith("/storage")) {
            thumbUrl = "file://${thumbUrl}"
        }
        return Uri.parse(thumbUrl)
    }

    fun getUri(): Uri {
        return if (Type == 0) {
            Uri.parse(VideoURL)
        } else {
            Uri.parse(Image)
        }
    }

    fun isVideo(): Boolean {
        return Type == 0
    }
}
