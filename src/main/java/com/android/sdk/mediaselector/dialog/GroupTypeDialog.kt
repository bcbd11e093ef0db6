/*
 * Text message dialog with a limited height. It shows the builder's text, and its OK view
 * dismisses it.
 */
package com.android.sdk.mediaselector.dialog

import android.widget.TextView
import com.bribevan.mediaselector.R

class GroupTypeDialog(builder: TextDialogBuilder) : BaseDialog(builder.context, true, builder.getStyle()) {

    init {
        setContentView(R.layout.box_dialog_view)
        // The !! throws if the layout has no view with this id.
        findViewById<TextView>(R.id.boxDialogContentTv)!!.apply {
            text = builder.text
        }
        findViewById<TextView>(R.id.boxDialogOkTv)!!.apply {
            setOnClickListener(DismissClickListener(this@GroupTypeDialog))
        }
    }

}
