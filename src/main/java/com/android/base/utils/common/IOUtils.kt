@file:JvmName("IOUtils")

package com.android.base.utils.common

import com.blankj.utilcode.util.CloseUtils
import java.io.IOException
import java.io.InputStream
import okio.BufferedSource
import okio.buffer
import okio.source

/**
 * Read the String result from [InputStream]
 *
 * @note the source is closed automatically when [autoClose] is true.
 */
fun InputStream.readUtf8(autoClose: Boolean = true): String {
    var source: BufferedSource? = null
    return try {
        source = this.source().buffer()
        source.readUtf8()
    } catch (ex: IOException) {
        // A failed read is logged and returns an empty string instead of throwing; the stream is
        // still closed when autoClose is true.
        ex.printStackTrace()
        ""
    } finally {
        if (autoClose) {
            CloseUtils.closeIO(source)
        }
    }
}
