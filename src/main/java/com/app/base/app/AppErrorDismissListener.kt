/*
 * Nulls AppErrorHandler.dialogRef on dismissal, letting tryShowReLoginDialog build a new re-login
 * dialog later.
 */
package com.app.base.app

import android.content.DialogInterface

internal class AppErrorDismissListener(private val handler: AppErrorHandler) : DialogInterface.OnDismissListener {
    override fun onDismiss(dialog: DialogInterface?) {
        handler.dialogRef = null
    }
}
