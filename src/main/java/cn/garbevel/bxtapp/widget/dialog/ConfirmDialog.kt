/*
 * Builds a confirm/cancel dialog from a ConfirmDialogBuilder, filling in the title, message and
 * confirm text and hiding the title or message when it is empty. Confirm runs the builder's
 * optional callback and then dismisses, while cancel only dismisses.
 */
package cn.garbevel.bxtapp.widget.dialog

import android.widget.TextView
import cn.garbevel.bxtapp.data.ConfirmDialogBuilder
import cn.garbevel.bxtapp.main.R
import com.android.base.utils.android.views.isVisible
import com.android.base.utils.android.views.setClickListener
import com.app.base.widget.dialog.BaseDialog

class ConfirmDialog(builder: ConfirmDialogBuilder) : BaseDialog(builder.context, true, builder.style) {

    init {
        setContentView(R.layout.dialog_confirm)
        setWidthRatio(1f)
        setHeightRatio(1f)

        // Each lookup uses !!, so the layout must contain every one of these ids or construction
        // throws a NullPointerException.
        findViewById<TextView>(R.id.tvConfirm)!!.text = builder.confirmText

        findViewById<TextView>(R.id.tvTitle)!!.text = builder.title
        findViewById<TextView>(R.id.tvTitle)!!.isVisible = builder.title.isNotEmpty()

        findViewById<TextView>(R.id.tvMessage)!!.text = builder.message
        findViewById<TextView>(R.id.tvMessage)!!.isVisible = builder.message.isNotEmpty()

        setWidthRatio(builder.widthPercent)

        findViewById<TextView>(R.id.tvMessage)!!.isVisible = builder.message.isNotEmpty()

        findViewById<TextView>(R.id.tvCancel)!!.setClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvConfirm)!!.setClickListener {
            // With a null callback, confirm still dismisses the dialog.
            builder.confirm?.invoke()
            dismiss()
        }
    }

}
