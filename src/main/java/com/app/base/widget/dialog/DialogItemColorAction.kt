/*
 * Row callback for a bottom sheet adapter that tints an item's text with the app_main_b0 colour
 * when its label contains one of five keywords.
 */
package com.app.base.widget.dialog

import android.widget.TextView
import com.android.base.adapter.ContainerViewHolder
import com.app.base.R

internal class DialogItemColorAction(
    private val adapter: BottomSheetDialogAdapter,
    private val viewHolder: ContainerViewHolder
) :
    (CharSequence) -> Unit {
    override fun invoke(s: CharSequence) {
        // Because && binds tighter than ||, the length limit applies only to the first keyword. A
        // 2-character label with it is tinted; a 9-character one is not, unless another keyword
        // also appears.
        if (s.contains("删除") && s.length < 8 || s.contains("移除")
            || s.contains("解除") || s.contains("举报") || s.contains("屏蔽")
        ) {
            viewHolder.containerView.findViewById<TextView>(R.id.dialogBottomSheetTvItem)!!
                .setTextColor(
                    viewHolder.containerView.context.getResources().getColor(R.color.app_main_b0)
                )
        }
    }
}
