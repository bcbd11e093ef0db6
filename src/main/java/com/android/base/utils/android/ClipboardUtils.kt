/*
 * Puts text on the system clipboard as a plain-text clip labelled "text", through the application
 * context, so no activity is needed.
 */
package com.android.base.utils.android

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.android.base.utils.BaseUtils

object ClipboardUtils {

    @JvmStatic
    fun copyText(text: CharSequence?) {
        val clipboard = BaseUtils.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("text", text))
    }
}
