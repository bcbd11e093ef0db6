package com.android.sdk.mediaselector.common

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

object MediaUtils {

    /**
     * The file path behind a media uri: a file uri's path, a content uri's file as the media store
     * records it; otherwise (or when the store has no path) the uri's text. Null gives "".
     */
    @JvmStatic
    fun getAbsolutePath(context: Context, uri: Uri?): String {
        if (uri == null) return ""
        if (ContentResolver.SCHEME_FILE == uri.scheme) return uri.path ?: ""
        if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
            @Suppress("DEPRECATION")
            val column = MediaStore.MediaColumns.DATA
            try {
                context.contentResolver.query(uri, arrayOf(column), null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        cursor.getString(cursor.getColumnIndexOrThrow(column))?.let { return it }
                    }
                }
            } catch (e: Exception) {
                return uri.toString()
            }
        }
        return uri.toString()
    }
}
