/*
 * Click handler that dismisses the dialog only if the builder's isDismissible flag is true at
 * click time.
 */
package cn.garbevel.bxtapp.widget.dialog

import android.view.View

internal class DismissClickListener(private val dialog: BindPhoneNoticeDialog, private val builder: TitledDialogBuilder) : View.OnClickListener {
    override fun onClick(view: View?) {
        if (builder.isDismissible) {
            dialog.dismiss()
        }
    }
}
