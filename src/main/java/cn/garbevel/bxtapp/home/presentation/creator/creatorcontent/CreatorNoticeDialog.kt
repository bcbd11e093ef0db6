/*
 * Shows a notice dialog whose message names the unfilled fields. The caller's content text is
 * placed into a fixed sentence, and that range carries a NoticeLinkSpan bound to this dialog. The
 * close icon gets a NoticeDismissClickListener bound to the same dialog.
 */
package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.ImageView
import android.widget.TextView
import cn.garbevel.bxtapp.main.R
import com.app.base.widget.dialog.BaseDialog

class CreatorNoticeDialog(builder: TitledContentDialog) :
    BaseDialog(
        builder.context,
        true,
        builder.style
    ) {

    init {
        setContentView(R.layout.dialog_creator_notice)
        setWidthRatio(1.0f)
        setHeightRatio(1.0f)

        findViewById<TextView>(R.id.tvTitle)!!.text = builder.title
        val target = "您还未输入${builder.content}信息哦，请输入后点击开始AI生成"
        // The missing field names start right after the 5-character prefix
        val start = 5
        // For content A、B (3 characters), the span covers offsets 5 to 8, which is exactly the
        // inserted text.
        val end = start + builder.content.length
        val span = SpannableString(target).also {
            it.setSpan(
                NoticeLinkSpan(this@CreatorNoticeDialog),
                start,
                end,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        findViewById<TextView>(R.id.tvDesc)!!.let {
            it.text = span
            // Without LinkMovementMethod, the TextView would not pass taps on to the span.
            it.movementMethod = LinkMovementMethod.getInstance()
        }
        findViewById<ImageView>(R.id.ivClose)!!.setOnClickListener(
            NoticeDismissClickListener(this@CreatorNoticeDialog)
        )
    }
}
