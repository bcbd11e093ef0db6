package com.app.base.widget.dialog

import android.widget.TextView
import androidx.core.view.isVisible
import com.app.base.R

/**
 * Shows the title, message and buttons set on a [MessageDialog]: the positive (left) button runs
 * its leftCallback, the negative (right) one its rightCallback; each click closes the dialog.
 */
class ConfirmDialog(messageDialog: MessageDialog) :
    BaseDialog(messageDialog.context, true, messageDialog.style) {

    init {
        setContentView(R.layout.dialog_confirm)
        findViewById<TextView>(R.id.tvTitle)?.apply {
            text = messageDialog.title
            isVisible = !messageDialog.title.isNullOrEmpty()
        }
        findViewById<TextView>(R.id.tvMessage)?.text = messageDialog.message
        findViewById<TextView>(R.id.tvConfirm)?.apply {
            text = messageDialog.positiveText
            setOnClickListener(DialogActionListener(2, this@ConfirmDialog, messageDialog))
        }
        findViewById<TextView>(R.id.tvCancel)?.apply {
            text = messageDialog.negativeText
            isVisible = messageDialog.negativeText != null
            setOnClickListener(DialogActionListener(0, this@ConfirmDialog, messageDialog))
        }
    }

    companion object {
        @JvmStatic
        fun handleButtonClick(dialog: ConfirmDialog, messageDialog: MessageDialog) {
            dialog.dismiss()
        }
    }
}
