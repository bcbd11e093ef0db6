/*
 * Dismisses the member dialog first, then runs the separate DismissCallbackDialog's callback if
 * one is set.
 */
package cn.garbevel.bxtapp.aichat.presentation

import android.view.View

internal class DismissAndCallbackClickListener(
    private val dialog: AIChatUpdateMemberDialog,
    private val callbackDialog: DismissCallbackDialog
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        callbackDialog.callback?.invoke()
    }
}
