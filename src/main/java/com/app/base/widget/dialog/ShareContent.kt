/*
 * Carries one share's link, title, optional image Uri and description, plus ShareCollectData that
 * only this class can set. equals and hashCode cover all five values, so equal copies match in
 * sets and maps.
 */
package com.app.base.widget.dialog

import android.net.Uri

class ShareContent(
        val url: String,
        val title: String,
        val imgUrl: Uri?,
        val desc: String
) {
    var shareCollect: ShareCollectData? = null
        private set

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is ShareContent) {
            if (url == other.url
                && title == other.title
                && imgUrl == other.imgUrl
                && desc == other.desc
                && shareCollect == other.shareCollect) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        result = result * 31 + title.hashCode()
        // imgUrl and shareCollect may be null. Kotlin's nullable hashCode() gives 0 for null.
        result = result * 31 + imgUrl.hashCode()
        result = result * 31 + desc.hashCode()
        result = result * 31 + shareCollect.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShareContent(url=$url, title=$title, imgUrl=$imgUrl, desc=$desc, shareCollect=$shareCollect)"
    }
}
