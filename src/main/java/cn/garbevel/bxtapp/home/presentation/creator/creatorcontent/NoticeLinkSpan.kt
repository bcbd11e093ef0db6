/*
 * Styles linked text inside a CreatorNoticeDialog so that it has no underline and uses the notice
 * text color from the dialog's context, while a tap on it does nothing.
 */
package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import cn.garbevel.bxtapp.aichat.getColorCompat
import cn.garbevel.bxtapp.main.R

/**
 * Span: 去掉下划线并使用提示文字颜色
 */
class NoticeLinkSpan internal constructor(private val dialog: CreatorNoticeDialog) : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        // The super call runs first, so the lines after it override the underline and link color
        // it applies.
        super.updateDrawState(ds)
        ds.isUnderlineText = false
        ds.color = dialog.context.getColorCompat(R.color.notice_text_color)
    }

    override fun onClick(widget: View) {
    }

}
