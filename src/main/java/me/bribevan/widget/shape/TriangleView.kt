/*
 * Draws a triangle inside the view's bounds, on top of any text the TextView parent paints. The
 * init block reads colors, stroke width, direction and apex position from XML attributes into
 * properties whose setters each invalidate the view. onDraw picks a branch by direction. Each
 * branch fills a three-point path when a solid color is set, then, if the stroke width is nonzero,
 * draws the two slanted edges in the stroke color and the base edge in the bottom color.
 */
package me.bribevan.widget.shape

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatTextView
import com.android.sdk.ui.R

/**
 * 绘制三角形的 View，指向取值见 [Direction]。
 */
class TriangleView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs, 0) {

    /**
     * One Paint is shared by the fill and the edges. Its color and style are set just before each
     * use; its width and round caps are set once in init.
     */
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Reset before each fill so that lines from earlier draws do not pile up in the path.
     */
    private val path = Path()

    @ColorInt
    private var strokeColor: Int = 0
        set(value) {
            // Like the other drawing properties below, assigning a value schedules a redraw with
            // the new value.
            field = value
            invalidate()
        }
    /**
     * Color of the base edge, the side opposite the apex. Init copies strokeColor into it when the
     * attribute is absent.
     */
    private var bottomColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    private var solidColor: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    private var strokeWidth: Float = 0F
        set(value) {
            field = value
            invalidate()
        }
    /**
     * onDraw handles 1 up, 2 down, 3 left and 4 right. Any other value leaves only what super
     * draws.
     */
    private var direction: Int = 0
        set(value) {
            field = value
            invalidate()
        }
    /**
     * Position of the apex as a fraction of the width for up or down, or of the height for left or
     * right. For example, width 200 and 0.25 put an upward apex at x = 50.
     */
    private var anglePercent: Float = 0F
        set(value) {
            field = value
            invalidate()
        }

    /**
     * A solid color of 0, fully transparent, means the triangle is not filled.
     */
    private fun hasSolidColor() = solidColor != 0

    override fun onDraw(canvas: Canvas) {
        // Calling super first paints the text, so the triangle is drawn over it.
        super.onDraw(canvas)
        // Nothing is drawn until the view has a measured, non-empty size.
        if (measuredHeight <= 0 || measuredWidth <= 0) {
            return
        }

        when (direction) {
            1 -> {
                //顶点朝上，位于顶边上。
                val angleXAxis: Float = measuredWidth * anglePercent
                val yAxis: Float = measuredHeight.toFloat()
                val xAxis: Float = measuredWidth.toFloat()
                // Half the stroke width. The base line is moved inward by this much so that its
                // full thickness stays inside the view; for example, a width of 4 puts an upward
                // triangle's base at yAxis - 2.
                val side = strokeWidth * 0.5f

                //绘制实心
                if (hasSolidColor()) {
                    path.reset()
                    path.moveTo(0F, yAxis)
                    path.lineTo(xAxis, yAxis)
                    // The apex is on the top edge; the base runs along the bottom edge.
                    path.lineTo(angleXAxis, 0F)
                    path.close()
                    paint.style = Paint.Style.FILL
                    paint.color = solidColor
                    canvas.drawPath(path, paint)
                }

                if (strokeWidth != 0F) {
                    //绘制描边
                    paint.color = strokeColor
                    //左边
                    canvas.drawLine(0F, yAxis, angleXAxis, 0F, paint)
                    //右边
                    canvas.drawLine(angleXAxis, 0F, xAxis, yAxis, paint)
                    //绘制底边描边
                    paint.color = bottomColor
                    // The base is drawn last, in bottomColor, over the slanted edges' ends.
                    canvas.drawLine(xAxis, yAxis - side, 0F, yAxis - side, paint)
                }
            }

            3 -> {
                //顶点朝左，位于左边上。
                val angleYAxis: Float = measuredHeight * anglePercent
                val yAxis: Float = measuredHeight.toFloat()
                val xAxis: Float = measuredWidth.toFloat()
                val side = strokeWidth * 0.5f

                //绘制实心
                if (hasSolidColor()) {
                    path.reset()
                    path.moveTo(xAxis, 0F)
                    path.lineTo(xAxis, yAxis)
                    // The apex is on the left edge; the base runs along the right edge.
                    path.lineTo(0F, angleYAxis)
                    path.close()
                    paint.style = Paint.Style.FILL
                    paint.color = solidColor
                    canvas.drawPath(path, paint)
                }
                if (strokeWidth != 0F) {
                    //绘制描边
                    paint.color = strokeColor
                    canvas.drawLine(0F, angleYAxis, xAxis, 0F, paint)
                    canvas.drawLine(0F, angleYAxis, xAxis, yAxis, paint)
                    //绘制底边描边
                    paint.color = bottomColor
                    // The base is inset from the right edge by half the stroke width.
                    canvas.drawLine(xAxis - side, 0F, xAxis - side, yAxis, paint)
                }
            }

            4 -> {
                //顶点朝右，位于右边上。
                val angleYAxis: Float = measuredHeight * anglePercent
                val yAxis: Float = measuredHeight.toFloat()
                val xAxis: Float = measuredWidth.toFloat()
                val side = strokeWidth * 0.5f

                //绘制实心
                if (hasSolidColor()) {
                    path.reset()
                    path.moveTo(0F, 0F)
                    path.lineTo(0F, yAxis)
                    // The apex is on the right edge; the base runs along the left edge.
                    path.lineTo(xAxis, angleYAxis)
                    path.close()
                    paint.style = Paint.Style.FILL
                    paint.color = solidColor
                    canvas.drawPath(path, paint)
                }
                if (strokeWidth != 0F) {
                    //绘制描边
                    paint.color = strokeColor
                    canvas.drawLine(0F, 0F, xAxis, angleYAxis, paint)
                    canvas.drawLine(xAxis, angleYAxis, 0F, yAxis, paint)
                    //绘制底边描边
                    paint.color = bottomColor
                    // The base is inset from the left edge by half the stroke width.
                    canvas.drawLine(side, 0F, side, yAxis, paint)
                }
            }

            2 -> {
                //顶点朝下，位于底边上。
                val angleXAxis: Float = measuredWidth * anglePercent
                val xAxis: Float = measuredWidth.toFloat()
                val yAxis: Float = measuredHeight.toFloat()
                val side = strokeWidth * 0.5f

                //绘制实心
                if (hasSolidColor()) {
                    path.reset()
                    path.moveTo(0F, 0F)
                    // The apex is on the bottom edge; the base runs along the top edge.
                    path.lineTo(angleXAxis, yAxis)
                    path.lineTo(xAxis, 0F)
                    path.close()
                    paint.style = Paint.Style.FILL
                    paint.color = solidColor
                    canvas.drawPath(path, paint)
                }
                if (strokeWidth != 0F) {
                    //绘制描边
                    paint.color = strokeColor
                    //左边
                    canvas.drawLine(0F, 0F, angleXAxis, yAxis, paint)
                    //右边
                    canvas.drawLine(angleXAxis, yAxis, xAxis, 0F, paint)
                    //绘制底边描边
                    paint.color = bottomColor
                    canvas.drawLine(0F, side, xAxis, side, paint)
                }
            }
        }
    }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.TriangleView).apply {
            strokeColor = getColor(R.styleable.TriangleView_tv_triangle_stroke_color, Color.BLACK)
            // -10 marks the attribute as missing, in which case the base edge takes the stroke
            // color.
            bottomColor = getColor(R.styleable.TriangleView_tv_triangle_bottom_color, -10)
            if (bottomColor == -10) {
                bottomColor = strokeColor
            }
            solidColor = getColor(R.styleable.TriangleView_tv_triangle_solid_color, 0)
            // The default of 0 turns off all edge drawing in onDraw.
            strokeWidth = getDimension(R.styleable.TriangleView_tv_triangle_stroke_width, 0F)
            direction = getInt(R.styleable.TriangleView_tv_triangle_direction, 1)
            // The default of 0.5 centers the apex.
            anglePercent = getFloat(R.styleable.TriangleView_tv_triangle_angle_percent, 0.5F)
            // Recycling the TypedArray after reading it is required by the framework.
            recycle()
        }
        paint.strokeWidth = strokeWidth
        paint.strokeCap = Paint.Cap.ROUND
    }

}
