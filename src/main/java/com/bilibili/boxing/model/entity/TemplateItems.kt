/*
 * Holds one template media item as a Parcelable with mutable fields.
 */
package com.bilibili.boxing.model.entity

import android.net.Uri
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class TemplateItems (var uri: Uri? = null,
                          var thumbUrl: String? = null,
                          var realType : Int = 0,
                          var duration : Long = 0) : Parcelable {

    /**
     * Clears uri, realType and duration but keeps thumbUrl, so a reset item still has its old
     * thumbnail URL.
     */
    fun reset() {
        realType = 0
        duration = 0
        uri = null
    }

}
