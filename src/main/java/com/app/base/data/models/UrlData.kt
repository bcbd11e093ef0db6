/*
 * Parcelable URL record with start/end positions and mutable title fields.
 */
package com.app.base.data.models

import kotlinx.android.parcel.Parcelize
import android.os.Parcelable

@Parcelize
data class UrlData(
        val url: String = "",
        val start: Int = 0,
        val end: Int = 0,
        var title: String = "",
        var fullTitle: String = ""
) : Parcelable {

    /**
     * Prefix check only: "https" passes, while an empty url fails.
     */
    fun isLinkParsedOK(): Boolean {
        return url.startsWith("www") || url.startsWith("http")
    }
}
