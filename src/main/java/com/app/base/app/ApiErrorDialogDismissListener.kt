/*
 * Whenever the dialog is dismissed, this listener sets the given handler's dialogRef to null.
 */
package com.app.base.app

import android.content.DialogInterface

internal class ApiErrorDialogDismissListener(private val handler: ApiErrorHandler) : DialogInterface.OnDismissListener {
    override fun onDismiss(dlg: DialogInterface?) {
        handler.dialogRef = null
    }
}
