/*
 * Closes the bottom sheet, then calls its cancel listener; recyclerView must be set by then.
 */
package com.app.base.widget.dialog

import android.view.View

internal class DismissClickListener(private val dialog: AppBottomSheetDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
        dialog.cancelListener?.invoke(dialog, dialog.recyclerView!!)
    }
}
