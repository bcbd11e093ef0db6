/*
 * A content text with an expand/collapse control, inflated from app_base_layout_expandable and
 * styled from XML attributes for font sizes, colors, arrow visibility, operate type and
 * background. operateType picks which control is wired: tvOperate with an icon-mode
 * ExpandClickListener, or tvOperate2 with a text-mode one, while the other control stays as
 * inflated. The listener reads and writes expandState, fullContent and collapsedContent, so
 * callers set both contents before the first tap. updateOperateView swaps the label and arrow of
 * tvOperate.
 */
package com.app.base.widget

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.garbevel.bxtapp.aichat.dpToPx
import com.app.base.R
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import kotlinx.android.synthetic.main.app_base_layout_expandable.view.*

class ExpandableTextView : ConstraintLayout {

    // Starts at 0; ExpandClickListener treats 1 specially and every other value as the state to
    // leave toward 1.
    var expandState: Int = 0
    var fullContent: CharSequence = ""
    var collapsedContent: CharSequence = ""

    // Defaults to 10; the icon-mode listener applies it to tvContent as its max line count when it
    // shows fullContent.
    private var maxCollapseLines: Int
    private var showArrow: Boolean = true
    private var collapsible: Boolean = true
    private var contentFontSize: Float = 0f
    private var operateFontSize: Float = 0f
    private var contentFontColor: Int = 0
    private var operateFontColor: Int = 0
    private var operateType: Int = 0
    private var operateBgColor: Int = 0
    private var contentSpaceExtra: Int

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val array = context.obtainStyledAttributes(attrs, R.styleable.ExpandableTextView)
        array.getInteger(R.styleable.ExpandableTextView_etv_max_expand_lines, 15)
        maxCollapseLines =
            array.getInteger(R.styleable.ExpandableTextView_etv_max_collapse_lines, 10)
        // Read as integers and later passed to TextView.setTextSize(float), which treats them as
        // sp, so 14 becomes 14sp.
        contentFontSize =
            array.getInteger(R.styleable.ExpandableTextView_etv_content_font_size, 14).toFloat()
        operateFontSize =
            array.getInteger(R.styleable.ExpandableTextView_etv_operate_font_size, 13).toFloat()
        contentFontColor = array.getColor(
            R.styleable.ExpandableTextView_etv_content_font_color,
            ColorUtils.getColor(R.color.font_f0)
        )
        operateFontColor = array.getColor(
            R.styleable.ExpandableTextView_etv_operate_font_color,
            ColorUtils.getColor(R.color.app_main_b1)
        )
        showArrow = array.getBoolean(R.styleable.ExpandableTextView_etv_operate_show_arrow, true)
        // Only OPERATE_TYPE_ICON selects tvOperate; any other integer falls to the tvOperate2
        // branch with a text-mode listener.
        operateType = array.getInteger(R.styleable.ExpandableTextView_etv_operate_type, ExpandClickListener.OPERATE_TYPE_ICON)
        operateBgColor = array.getColor(R.styleable.ExpandableTextView_etv_operate_bg_color, Color.WHITE)
        // getDimensionPixelSize returns pixels, so the 32dp default goes through dpToPx to match.
        contentSpaceExtra = array.getDimensionPixelSize(R.styleable.ExpandableTextView_etv_content_space_extra, dpToPx(32))

        array.recycle()
        inflate(context, R.layout.app_base_layout_expandable, this)
        tvContent.setTextSize(contentFontSize)
        tvContent.setTextColor(contentFontColor)

        ScreenUtils.getScreenWidth()

        if (operateType == ExpandClickListener.OPERATE_TYPE_ICON) {
            tvOperate.setTextColor(operateFontColor)
            tvOperate.setTextSize(operateFontSize)
            // Clearing the drawables and their padding removes the arrow without leaving a gap
            // beside the text.
            if (!showArrow) {
                tvOperate.setCompoundDrawables(null, null, null, null)
                tvOperate.setCompoundDrawablePadding(0)
            }
            tvOperate.setOnClickListener(ExpandClickListener(ExpandClickListener.OPERATE_TYPE_ICON, this))
        } else {
            tvOperate2.setTextColor(operateFontColor)
            tvOperate2.setBackgroundColor(operateBgColor)
            tvOperate2.setTextSize(operateFontSize)
            if (!showArrow) {
                tvOperate2.setCompoundDrawables(null, null, null, null)
                tvOperate2.setCompoundDrawablePadding(0)
            }
            tvOperate2.setOnClickListener(ExpandClickListener(ExpandClickListener.OPERATE_TYPE_TEXT, this))
        }
    }

    fun maxCollapseLines(): Int {
        return maxCollapseLines
    }

    fun isCollapsible(): Boolean {
        return collapsible
    }

    companion object {

        /**
         * With showArrow on, isCollapseState = true sets the "收起" label with the up arrow and
         * false sets "展开" with the down arrow; with it off, only the arrow is cleared and the text
         * is kept.
         */
        fun updateOperateView(
            expandableTextView: ExpandableTextView,
            operateView: TextView,
            isCollapseState: Boolean
        ) {
            val arrow: Drawable
            if (expandableTextView.showArrow) {
                if (isCollapseState) {
                    // 收起
                    operateView.text = "收起"
                    arrow = expandableTextView.resources.getDrawable(
                        R.drawable.app_base_ic_arrow_up
                    )
                } else {
                    operateView.text = "展开"
                    arrow = expandableTextView.resources.getDrawable(
                        R.drawable.app_base_ic_arrow_down
                    )
                }
                // setCompoundDrawables draws using the drawable's current bounds, so they are set
                // first to 10dp by 6dp.
                arrow.setBounds(0, 0, ConvertUtils.dp2px(10f), ConvertUtils.dp2px(6f))
                operateView.setCompoundDrawables(null, null, arrow, null)
                operateView.setCompoundDrawablePadding(ConvertUtils.dp2px(4f))
            } else {
                operateView.setCompoundDrawables(null, null, null, null)
                operateView.setCompoundDrawablePadding(0)
            }
        }
    }

}
