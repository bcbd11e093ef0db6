/*
 * Bottom sheet offering two labelled choices plus a cancel action, with the choice texts and a
 * choice callback taken from a VoiceItemDialogBuilder. The init block sets the layout and wires
 * the clicks: picking an item reports 1 or 2 to itemListener and then dismisses, while cancel only
 * dismisses. onStart expands the sheet fully each time the dialog starts. show() then colors the
 * sheet container according to showBackground.
 */
package cn.garbevel.bxtapp.widget.dialog

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import cn.garbevel.bxtapp.data.VoiceItemDialogBuilder
import cn.garbevel.bxtapp.main.R

import com.android.base.utils.android.views.onClick
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

class VoiceBottomSheetDialog(
    private val showBackground: Boolean,
    private val builder: VoiceItemDialogBuilder
) : BottomSheetDialog(builder.context) {
    override fun onStart() {
        super.onStart()
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
    }

    init {
        setContentView(R.layout.dialog_bottom_sheet_voice)
        // The ?. calls skip any view the layout lacks instead of throwing.
        findViewById<TextView>(R.id.tvCancel)?.onClick {
            dismiss()
        }
        findViewById<TextView>(R.id.tvItem1)?.text = builder.item1Text
        findViewById<TextView>(R.id.tvItem2)?.text = builder.item2Text
        findViewById<TextView>(R.id.tvItem1)?.onClick {
            builder.itemListener?.invoke(1)
            dismiss()
        }
        findViewById<TextView>(R.id.tvItem2)?.onClick {
            builder.itemListener?.invoke(2)
            dismiss()
        }
    }

    override fun show() {
        super.show()
        // A true showBackground gives the bg_3 color, false a transparent background, applied to
        // the Material sheet container rather than to the inflated layout.
        findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)?.setBackgroundResource(
            if (showBackground) R.color.bg_3 else android.R.color.transparent
        )
    }
}
