package com.app.base.widget.dialog

import android.content.Context
import android.widget.TextView
import com.app.base.R

/**
 * A small progress toast-style dialog shown while a material downloads.
 */
class DownloadToastDialog(context: Context) : BaseDialog(context, false, R.style.toast_progress_dialog) {

    init {
        setContentView(R.layout.dialog_toast_progress)
    }

    /**
     * @param progress percent done
     * @param hide closes the dialog instead
     */
    fun updateProgress(progress: Int, hide: Boolean) {
        if (hide) {
            dismiss()
            return
        }
        findViewById<TextView>(R.id.dialog_toast_message)?.text = "$progress%"
    }

    fun isDialogShowing(): Boolean = isShowing
}
