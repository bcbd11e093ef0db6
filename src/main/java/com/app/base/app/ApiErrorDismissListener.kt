/*
 * Drops the handler's dialog reference by nulling dialogRef on every dismissal of the dialog.
 */
package com.app.base.app

import android.content.DialogInterface

internal class ApiErrorDismissListener(private val handler: ApiErrorHandler) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        handler.dialogRef = null
    }
}
