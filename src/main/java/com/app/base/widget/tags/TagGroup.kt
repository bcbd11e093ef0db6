/*
 * Arranges child views in left-to-right rows, moving a child onto a new row when it would pass the
 * content width. onMeasure measures every child, then walks them with that wrapping rule to add up
 * row heights, and stops once the row count would exceed maxLines. onLayout repeats the walk to
 * place each child. Items in a row are separated by itemSpacing, while rows stack with no vertical
 * gap, each row as tall as its tallest child.
 */
package com.app.base.widget.tags

import android.content.Context
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import cn.garbevel.bxtapp.aichat.dpToPx

class TagGroup @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs, -1) {

    /**
     * -1 means no row limit; any other value is the most rows onMeasure counts.
     */
    private var maxLines: Int = -1
    private lateinit var bounds: RectF
    private var inset: Float = 0.0f
    /**
     * Horizontal gap between neighbours in a row, 16dp converted to pixels.
     */
    private var itemSpacing: Int = 0
    private var tags: MutableList<TagView> = mutableListOf()

    /**
     * Paint has none of these members, so inside the apply block they resolve to the group itself;
     * setWillNotDraw(false) lets the group's own draw pass run.
     */
    init {
        Paint(Paint.ANTI_ALIAS_FLAG).apply {
            maxLines = -1
            inset = 1.0f
            itemSpacing = dpToPx(16)
            bounds = RectF()
            setWillNotDraw(false)
            setPadding(0, 0, 0, 0)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val count = this.childCount
        if (count <= 0) {
            return
        }
        val groupW = this.measuredWidth - this.paddingLeft - this.paddingRight
        var lastTop = this.paddingTop
        var lastLeft = this.paddingLeft
        // 记录每一行最下端的位置
        var lastBottom = 0
        for (i in 0 until count) {
            val child = getChildAt(i)
            // Height of the current row before this child joins, used as the step down if this
            // child wraps.
            val rowBottom = lastBottom
            lastBottom = if (lastBottom == 0) {
                child.measuredHeight
            } else {
                Math.max(lastBottom, child.measuredHeight)
            }
            val tagW = child.measuredWidth
            val tabH = child.measuredHeight
            // Example with groupW 300, no padding and spacing 16: widths 120, 120 and 100 give
            // lefts 0 and 136, then 272 + 100 exceeds 300, so the third child starts a new row at
            // left 0, lowered by the first row's height.
            if (tagW + lastLeft > groupW) {
                lastTop += rowBottom
                lastLeft = this.paddingLeft
                // The wrapped child opens the new row, so its height restarts the row maximum.
                lastBottom = child.measuredHeight
            }
            child.layout(lastLeft, lastTop, lastLeft + tagW, lastTop + tabH)
            lastLeft += tagW + this.itemSpacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        val widthMode = View.MeasureSpec.getMode(heightMeasureSpec)
        val thisMeasureW = widthSize - this.paddingLeft - this.paddingRight
        measureChildren(widthMeasureSpec, heightMeasureSpec)
        val count = this.childCount
        // 当前行宽度
        var currentWidth = 0
        // 当前换行次数，从0开始
        var currentMaxHeightLine = 0
        // 记录当前行的最大高度
        var maxHeightChild = 0
        // 记录每一行最下端的位置
        var lastBottom = 0

        for (i in 0 until count) {
            val child = getChildAt(i)
            val rowHeight = maxHeightChild
            maxHeightChild = if (maxHeightChild == 0) {
                child.measuredHeight
            } else {
                Math.max(maxHeightChild, child.measuredHeight)
            }
            // currentWidth carries a trailing spacing after each child, which the check below
            // subtracts. Example at width 300: 120 then 120 give 272, checked as 256 and kept;
            // adding 100 gives 388, checked as 372, so a wrap starts with currentWidth 116.
            currentWidth += child.measuredWidth + this.itemSpacing
            if (currentWidth - this.itemSpacing <= thisMeasureW) {
                // 符合单行宽度，不换行
            } else {
                currentMaxHeightLine++
                if (maxLines == -1 || currentMaxHeightLine <= maxLines - 1) {
                    lastBottom += rowHeight
                    currentWidth = child.measuredWidth + this.itemSpacing
                    maxHeightChild = child.measuredHeight
                } else {
                    // 已经到最大行了
                    break
                }
            }
        }
        // Total height is every finished row plus the current row's tallest child.
        val thisMaxHeight = lastBottom + maxHeightChild
        if (count == 0) {
            setMeasuredDimension(0, 0)
        } else if (widthMode == MeasureSpec.AT_MOST || widthMode == MeasureSpec.UNSPECIFIED) {
            setMeasuredDimension(widthSize, thisMaxHeight + this.paddingTop + this.paddingBottom)
        } else {
            setMeasuredDimension(widthSize, heightSize)
        }
    }

    /**
     * Remember our size for the bounds cache.
     */
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Keeps bounds inset on every side, e.g. w 300, h 100 and inset 1 give (1, 1, 299, 99).
        this.bounds.set(this.inset, this.inset, w - this.inset, h - this.inset)
    }
}
