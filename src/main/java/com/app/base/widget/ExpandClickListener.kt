/*
 * Toggles an ExpandableTextView between two states on each tap of its operate view. mode picks the
 * view: icon mode uses tvOperate and relabels it through updateOperateView, while text mode uses
 * tvOperate2 and only shows or hides it. State 1 moves to 2 and shows collapsedContent when the
 * target is collapsible. Any other state, including the initial 0, moves to 1 and shows
 * fullContent.
 */
package com.app.base.widget

import android.view.View
import android.widget.TextView
import com.android.base.utils.android.views.ViewUtils
import com.app.base.R

/**
 * target is cast to ExpandableTextView on each click, so any other type fails with
 * ClassCastException only when tapped.
 */
class ExpandClickListener(val mode: Int, val target: Any) : View.OnClickListener {
    companion object {
        const val OPERATE_TYPE_ICON = 0
        const val OPERATE_TYPE_TEXT = 1
    }

    override fun onClick(v: View?) {
        when(mode) {
            OPERATE_TYPE_ICON -> {
                if ((target as ExpandableTextView).expandState == 1) {
                    if (target.isCollapsible()) {
                        val operate = target.findViewById<TextView>(R.id.tvOperate)!!
                        ViewUtils.hide(operate)
                        ExpandableTextView.updateOperateView(target, operate, isCollapseState = true)
                        target.findViewById<TextView>(R.id.tvContent)!!.text =
                            target.collapsedContent
                    } else {
                        target.findViewById<TextView>(R.id.tvContent)!!.text =
                            target.fullContent
                        ViewUtils.show(target.findViewById<TextView>(R.id.tvOperate)!!)
                    }
                    target.expandState = 2
                } else {
                    // Leaving any state other than 1, the label is set with isCollapseState =
                    // false and tvContent is capped at maxCollapseLines before fullContent is
                    // shown; e.g. the first tap from state 0 lands here.
                    val operate = target.findViewById<TextView>(R.id.tvOperate)!!
                    ExpandableTextView.updateOperateView(target, operate, isCollapseState = false)
                    target.findViewById<TextView>(R.id.tvContent)!!
                        .setMaxLines(target.maxCollapseLines())
                    target.findViewById<TextView>(R.id.tvContent)!!.text = target.fullContent
                    target.expandState = 1
                }
            }
            OPERATE_TYPE_TEXT -> {
                // Same toggle as icon mode, but tvOperate2 keeps its text and arrow, and no line
                // cap is applied.
                if ((target as ExpandableTextView).expandState == 1) {
                    if (target.isCollapsible()) {
                        ViewUtils.hide(target.findViewById<TextView>(R.id.tvOperate2)!!)
                        target.findViewById<TextView>(R.id.tvContent)!!.text =
                            target.collapsedContent
                    } else {
                        target.findViewById<TextView>(R.id.tvContent)!!.text =
                            target.fullContent
                        ViewUtils.show(target.findViewById<TextView>(R.id.tvOperate2)!!)
                    }
                    target.expandState = 2
                } else {
                    target.findViewById<TextView>(R.id.tvContent)!!.text = target.fullContent
                    target.expandState = 1
                }
            }
            else -> throw NullPointerException()
        }
    }
}
