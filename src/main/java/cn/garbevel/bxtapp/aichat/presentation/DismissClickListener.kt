/*
 * Click listener that only dismisses the given update-member dialog, whichever view was clicked.
 */
package cn.garbevel.bxtapp.aichat.presentation

import android.view.View

internal class DismissClickListener(private val dialog: AIChatUpdateMemberDialog) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
