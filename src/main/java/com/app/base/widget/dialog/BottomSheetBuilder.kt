/*
 * Holds the options for a bottom sheet dialog as mutable fields that callers set before the dialog
 * is built: the row texts, title, styling, listeners and cancel behaviour.
 */
package com.app.base.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import androidx.recyclerview.widget.RecyclerView
import cn.garbevel.bxtapp.aichat.getStringFromContext
import com.app.base.R

class BottomSheetBuilder(val context: Context) {
    var contentListener: ((Dialog, RecyclerView) -> (Unit))? = null
    var cancelListener: ((Dialog, RecyclerView) -> (Unit))? = null
    var items: List<CharSequence>? = null
    var itemClickListener: ((Int, CharSequence) -> Unit)? = null
    var canceledOnTouchOutside = false
    var cancelText: CharSequence = getStringFromContext(R.string.cancel)
    var title: CharSequence = ""
    var gravity: Int = Gravity.CENTER
    var textColor: Int = Color.parseColor("#333333")
    /**
     * The default of -1 matches no row position, so no row shows the selection mark.
     */
    var selectedIndex: Int = -1
    var cancelable = true
}
