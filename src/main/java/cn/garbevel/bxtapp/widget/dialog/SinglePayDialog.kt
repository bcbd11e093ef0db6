/*
 * Dialog built from a SinglePayBuilder's context and style that shows a fixed layout with width
 * and height ratios both set to 1.
 */
package cn.garbevel.bxtapp.widget.dialog

import cn.garbevel.bxtapp.data.SinglePayBuilder
import cn.garbevel.bxtapp.main.R

import com.app.base.widget.dialog.BaseDialog

/**
 * 一次性付费弹窗
 */

class SinglePayDialog(builder: SinglePayBuilder) : BaseDialog(builder.context, true, builder.style) {
    init {
        setContentView(R.layout.dialog_ai_chat_update_member)
        setWidthRatio(1F)
        setHeightRatio(1F)
    }
}
