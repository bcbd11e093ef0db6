/*
 * A bottom-sheet dialog, titled for end-time selection, that shows with a transparent sheet
 * container.
 */
package com.app.base.picker

import android.content.Context
import android.view.View
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog

/**
 * Desc: 结束时间选择
 */
class SelectingEndTimeDialog protected constructor(context: Context) : BottomSheetDialog(context) {

    override fun show() {
        super.show()
        // The default sheet background is cleared after super.show(), so the content layout's own
        // background and shape show through.
        findViewById<View?>(R.id.design_bottom_sheet)
            ?.setBackgroundResource(android.R.color.transparent)
    }
}
