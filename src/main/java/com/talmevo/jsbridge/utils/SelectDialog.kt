/*
 * Shows a bottom sheet with take-photo, gallery and cancel options. Take-photo and gallery first
 * dismiss the sheet and then run the callback passed for them, while cancel only dismisses it.
 */
package com.talmevo.jsbridge.utils

import android.content.Context
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.talmevo.jsbridge.R

class SelectDialog(context: Context, takePhoto: () -> Unit, gallery: () -> Unit) :
    BottomSheetDialog(context) {

    init {
        setContentView(R.layout.jsbridge_dialog_select)

        // The !! makes construction throw NullPointerException if the layout has no view with this
        // id.
        findViewById<View>(R.id.tv_take_photo)!!.setOnClickListener(SelectDialogClickListener(this, takePhoto))
        findViewById<View>(R.id.tv_gallery)!!.setOnClickListener(SelectDialogClickListener(this, gallery))
        findViewById<View>(R.id.tv_cancel)!!.setOnClickListener {
            dismiss()
        }
    }

    private class SelectDialogClickListener : View.OnClickListener {
        private val dialog: SelectDialog
        private val action: () -> Unit

        constructor(dialog: SelectDialog, action: () -> Unit) {
            this.dialog = dialog
            this.action = action
        }

        /**
         * Dismisses before invoking, so the sheet is already closing when the action starts.
         */
        override fun onClick(v: View?) {
            dialog.dismiss()
            action.invoke()
        }
    }

}
