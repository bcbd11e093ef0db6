/*
 * Builds a dialog of choices in code rather than from a layout: a white vertical column with an
 * optional centred title, a RecyclerView of the builder's items, and a cancel row last. The window
 * takes the full width and wraps its height. isBottom pins it to the bottom edge or centres it.
 * Cancelability and touch-outside behaviour are copied from the builder.
 */
package com.app.base.widget.dialog

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.app.base.R

/**
 * A list of choices from [BottomSheetBuilder] with a title and a cancel row, shown at the bottom
 * of the screen (or centred when [isBottom] is false). Choosing an item or cancel closes it.
 */
class AppBottomSheetDialog(builder: BottomSheetBuilder, isBottom: Boolean) :
    AppCompatDialog(builder.context, R.style.ThemeDialogBox_Transparent_Floating) {

    internal val cancelListener = builder.cancelListener
    /**
     * Set in init once the list exists, so it is non-null from construction on.
     */
    internal var recyclerView: RecyclerView? = null

    init {
        val context = builder.context
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.setBackgroundColor(android.graphics.Color.WHITE)
        // With an empty title no header view is added at all, so the list starts at the top edge.
        if (builder.title.isNotEmpty()) {
            val title = TextView(context)
            title.text = builder.title
            title.gravity = Gravity.CENTER
            title.setPadding(0, 24, 0, 24)
            root.addView(title)
        }
        val list = RecyclerView(context)
        list.layoutManager = LinearLayoutManager(context)
        // A null item list shows an empty list. The dialog is dismissed before the builder's
        // listener runs, so the listener can open another dialog without this one still showing.
        list.adapter = BottomSheetDialogAdapter(context, builder.items ?: emptyList(), builder) { index, item ->
            dismiss()
            builder.itemClickListener?.invoke(index, item)
        }
        root.addView(list)
        recyclerView = list
        // Called after the list is in the column but before the cancel row is added, so the caller
        // can configure the list while it is the last view.
        builder.contentListener?.invoke(this, list)
        val cancel = TextView(context)
        cancel.text = builder.cancelText
        cancel.gravity = Gravity.CENTER
        cancel.setPadding(0, 32, 0, 32)
        cancel.setOnClickListener(DismissClickListener(this))
        root.addView(cancel)
        // Set with explicit match-width, wrap-height params so the column spans the dialog instead
        // of taking the default content size.
        setContentView(root, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        setCanceledOnTouchOutside(builder.canceledOnTouchOutside)
        setCancelable(builder.cancelable)
        window?.setGravity(if (isBottom) Gravity.BOTTOM else Gravity.CENTER)
        // Done after setContentView so the window, not only the content, becomes full width with
        // wrapped height.
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
