/*
 * Click listener that dismisses the given GroupTypeDialog.
 */
package com.android.sdk.mediaselector.dialog

import android.view.View

class DismissClickListener(private val dialog: GroupTypeDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
