/*
 * Parcelable callback that accepts or rejects media by URI and by size.
 */
package com.bilibili.boxing.model.callback

import android.net.Uri
import android.os.Parcelable

interface MediaFilter : Parcelable {
    fun filterPath(uri: Uri): Boolean
    fun filerSize(size: Long): Boolean
}
