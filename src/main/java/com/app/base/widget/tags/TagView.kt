/*
 * Shows a text tag with centered sans-serif text and 12dp vertical padding, drawn over a
 * transparent background shaped as a rectangle or a pill, plus an optional short centered
 * underline. The first measure inside a TagGroup cuts the text to fit the group's content width
 * and appends "...". After the first nonzero size is recorded, onSizeChanged keeps passing that
 * size on. Long clicks go to a TagLongClickListener.
 */
package com.app.base.widget.tags

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import cn.garbevel.bxtapp.aichat.dipToPxFloat
import cn.garbevel.bxtapp.aichat.dpToPx

import com.qmuiteam.qmui.kotlin.onClick

class TagView : AppCompatTextView {
    private var lastWidth: Int = 0
    private var lastHeight: Int = 0
    private var rect: RectF
    private lateinit var mPaint: Paint
    private var originalText: CharSequence? = null
    /**
     * Set on the first measure, so truncation is tried once and text set later is not cut again.
     */
    private var measured: Boolean = false
    private var showBottomLine: Boolean = false
    // 1：矩形，2：两端为半圆的圆角矩形
    private var shape: Int = 1

    @Retention(AnnotationRetention.SOURCE)
    @Target(AnnotationTarget.VALUE_PARAMETER)
    annotation class TagMode

    private var defaultTextSize: Float = 14f

    /**
     * The typeface is bold only when the underline is shown.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        if (showBottomLine) {
            setTypeface(Typeface.SANS_SERIF, Typeface.BOLD)
        } else {
            setTypeface(Typeface.SANS_SERIF, Typeface.NORMAL)
        }
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, defaultTextSize)
        rect = RectF()
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        originalText = text
        this.gravity = Gravity.CENTER
        // Taps route to clack.
        onClick { clack(it) }
        setOnLongClickListener(TagLongClickListener(this))
        setPadding(
            0, dpToPx(12), 0, dpToPx(12)
        )
    }

    private fun clack(v: View) {
    }

    /**
     * 绘制背景，并按需绘制底部的下划线
     */
    override fun onDraw(canvas: Canvas) {
        mPaint.style = Paint.Style.FILL
        mPaint.color = Color.TRANSPARENT
        // shape 2 uses half the rect height as both corner radii, giving semicircular ends; any
        // other value draws square corners.
        canvas.drawRoundRect(
            rect, if (shape == 2) {
                rect.height() / 2
            } else {
                0f
            }, if (shape == 2) {
                rect.height() / 2
            } else {
                0f
            }, mPaint
        )
        canvas.let {
            if (showBottomLine) {
                // 绘制底部的下划线
                mPaint.color = Color.parseColor("#0F131A")
                val lineStroke = dipToPxFloat(1.5f)
                val lineLength = dipToPxFloat(16f)
                mPaint.strokeWidth = lineStroke
                mPaint.strokeCap = Paint.Cap.ROUND
                // Centers the line, e.g. a 300px wide view with a 48px line gives startX 126.
                val startX = (width - lineLength) / 2
                // Drawn one stroke width above the bottom edge so the line stays inside the view.
                it.drawLine(
                    startX,
                    height - lineStroke,
                    startX + lineLength,
                    height - lineStroke,
                    mPaint
                )
            }
        }
        // Text is drawn last so it sits above the background and the underline.
        super.onDraw(canvas)
    }

    /**
     * 首次测量时，若文本宽度超出 TagGroup 的可用宽度，则截断文本并追加省略号
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        if (measured) {
            return
        }
        measured = true
        originalText = text
        if (parent is TagGroup) {
            val tagGroup = parent as TagGroup
            val tagGroupMeasuredW = tagGroup.measuredWidth - tagGroup.paddingLeft - tagGroup.paddingRight
            val parentViewWidth: Float = 0f
            // Matches the paint to the view's text size in pixels so measureText agrees with what
            // is drawn.
            mPaint.textSize = textSize
            if (parentViewWidth + mPaint.measureText(originalText.toString()) > tagGroupMeasuredW) {
                // 可以容纳的文本宽度
                val canTagContent = tagGroupMeasuredW - parentViewWidth - mPaint.measureText(".") * 3
                // 已累计的文本宽度
                var lengthView = 0f
                // Example: a content width of 200 with three dots costing 12 leaves 188;
                // characters are kept while their running width stays within 188, then "..." is
                // added.
                val text = StringBuilder()
                for (next in originalText!!) {
                    lengthView += mPaint.measureText(next.toString())
                    if (lengthView > canTagContent) {
                        break
                    }
                    text.append(next)
                }
                text.append("...")
                setText(text.toString())
            }
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        // Once a size is recorded, super gets that first size as both new and old, e.g. after
        // 200x48 a later 180x48 is still reported as 200x48.
        if (lastWidth > 0 && lastHeight > 0) {
            super.onSizeChanged(lastWidth, lastHeight, lastWidth, lastHeight)
        } else {
            super.onSizeChanged(w, h, oldw, oldh)
            lastWidth = w
            lastHeight = h
        }
    }

    override fun setTextColor(color: Int) {
        super.setTextColor(color)
    }
}
