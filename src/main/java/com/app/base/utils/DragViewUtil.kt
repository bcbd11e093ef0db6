/*
 * Lets a finger drag a view inside a rectangle of screen coordinates. Calls chain: with stores the
 * context and sets the right and bottom bounds, setDragArea then sets the top and bottom bounds,
 * setDragScreenOutSide picks the mode, and target installs the touch listener. Each move shifts
 * the view with layout, and release after a real drag stores the final box as FrameLayout margins
 * so the next layout pass keeps it. The listener reads the bounds at event time, so later setter
 * calls still take effect.
 */
package com.app.base.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import app.log.AppLogger
import cn.garbevel.bxtapp.aichat.dpToPx
import com.android.base.utils.android.immersive.ImmersiveUtils
import com.blankj.utilcode.util.ScreenUtils
import kotlin.math.abs

/**
 * 拖动View的DragViewUtil,使用方式与其他工具类不同
 * 通过with方法传入context,通过target方法传入需要拖拽的View，通过setDragArea方法设置拖拽区域
 */
@SuppressLint("StaticFieldLeak")
class DragViewUtil {
    /**
     * Box computed during a move, in parent pixels; committed as margins on release.
     */
    private var lastTop: Int = 0
    private var context: Context? = null
    private var lastLeft: Int = 0
    private var lastRight: Int = 0
    private var lastBottom: Int = 0
    /**
     * Drag bounds; dragLeft stays 0 as nothing here sets it.
     */
    private var dragLeft: Int = 0
    private var dragRight: Int = 0
    private var dragTop: Int = 0
    private var dragBottom: Int = 0
    /**
     * When true, the view may cross the left and right bounds while moving and snaps back on
     * release; top and bottom are clamped in both modes.
     */
    private var isDragScreenOutSide = false
    /**
     * Recomputed after every event from the distance between the press point and the latest point.
     */
    private var isRealDrag = false //是否真的拖动

    /**
     * For a parent 1080 wide with left 100 and right 300, this gives width 200 and right margin
     * 780; the parent must already be measured.
     */
    private fun setViewLocation(view: View, left: Int, top: Int, right: Int, bottom: Int) {
        val layoutParams = FrameLayout.LayoutParams(right - left, bottom - top)
        val parent = view.parent as View
        layoutParams.setMargins(left, top, parent.width - right, parent.height - bottom)
        view.layoutParams = layoutParams
    }

    /**
     * Without a prior with call the context is null and only this is returned, bounds unchanged.
     */
    fun setDragArea(marginBottom: Int = 0): DragViewUtil {
        this.context?.run {
            dragTop = ImmersiveUtils.getStatusBarHeight(this) + dpToPx(53)
            var hasSoftKeys = false
            val display = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
            val realDisplayMetrics = DisplayMetrics()
            display.getRealMetrics(realDisplayMetrics)
            val realHeight = realDisplayMetrics.heightPixels
            val realWidth = realDisplayMetrics.widthPixels
            val displayMetrics = DisplayMetrics()
            display.getMetrics(displayMetrics)
            val displayHeight = displayMetrics.heightPixels
            val displayWidth = displayMetrics.widthPixels
            if (realWidth - displayWidth > 0 || realHeight - displayHeight > 0) {
                AppLogger.info("hasSoftKeys = true")
                val activity = this
                var hasSoftkey: Boolean
                val point = Point()
                val realP = Point()
                val metricsScreen = DisplayMetrics()
                val wm = (if (activity is Activity) activity.windowManager else getSystemService(
                    Context.WINDOW_SERVICE
                )) as WindowManager
                wm.defaultDisplay.getRealMetrics(metricsScreen)
                point.x = metricsScreen.widthPixels
                point.y = metricsScreen.heightPixels
                wm.defaultDisplay.getSize(realP)
                val pointY: Int = point.y
                val realpointY: Int = realP.y
                // Soft keys count only when the bar height is nonzero and the gap between real
                // height and getSize height is not below it: real 2400, size 2256, bar 144 gives
                // gap 144, so they count.
                if (pointY != realpointY) {
                    val h: Int = ImmersiveUtils.getNavigationBarHeight(this)
                    if (h == 0) {
                        hasSoftkey = false
                    } else if (pointY - realpointY < h) { //计算屏幕和底部的直线距离，与正常底部虚拟的高低做对比
                        hasSoftkey = false
                    } else {
                        hasSoftkey = true
                    }
                } else {
                    hasSoftkey = false
                }
                hasSoftKeys = hasSoftkey
            } else {
                AppLogger.info("hasSoftKeys = false")
                hasSoftKeys = false
            }
            val navigationbarHeight: Int = if (hasSoftKeys)  ImmersiveUtils.getNavigationBarHeight(this) else 0
            // With soft keys of 144, marginBottom 0 and a screen height of 2400, the bottom bound
            // becomes 2256.
            dragBottom = ScreenUtils.getScreenHeight() - navigationbarHeight - marginBottom
        }

        return this
    }

    fun setDragScreenOutSide(isDragScreenOutSide: Boolean): DragViewUtil {
        this.isDragScreenOutSide = isDragScreenOutSide
        return this
    }

    @SuppressLint("ClickableViewAccessibility")
    fun target(target: View) {
        //定义手指当前的XY坐标
        var currentX = 0
        var currentY = 0

        //定义手指按下的XY坐标
        var lastX = 0
        var lastY = 0
        // Returning true consumes every event, so the target's own onTouchEvent never runs;
        // ACTION_DOWN matches no branch.
        target.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_MOVE -> try {
                    // Zero means no gesture yet, so the first move seeds both the running point
                    // and the press point; a raw coordinate of exactly 0 also reseeds.
                    if (currentX == 0 || currentY == 0) {
                        currentX = event.rawX.toInt()
                        currentY = event.rawY.toInt()
                        lastX = currentX
                        lastY = currentY
                    }
                    // Offsets are from the previous move, not the press point, so each move shifts
                    // the box by one finger step.
                    val offX = event.rawX.toInt() - currentX
                    val offY = event.rawY.toInt() - currentY
                    var left = v.left + offX
                    var top = v.top + offY
                    var right = v.right + offX
                    var bottom = v.bottom + offY
                    lastTop = top
                    lastBottom = bottom
                    lastLeft = left


                    // In outside mode these branches keep the overshooting edge, so the view may
                    // leave the bounds sideways; lastRight is taken before the right-edge check.
                    if (left < dragLeft) {
                        if (!isDragScreenOutSide) left = dragLeft
                        right = left + v.width
                    }
                    lastRight = right
                    if (right > dragRight) {
                        if (!isDragScreenOutSide) right = dragRight
                        left = right - v.width
                    }
                    // With dragTop 200 and height 150, a top of 180 becomes 200 and bottom 350.
                    if (top < dragTop) {
                        top = dragTop
                        bottom = top + v.height
                    }
                    if (bottom > dragBottom) {
                        bottom = dragBottom
                        top = bottom - v.height
                    }
                    // In outside mode the last values keep the overshoot, so release can snap it
                    // back.
                    if (!isDragScreenOutSide) {
                        lastLeft = left
                        lastTop = top
                        lastRight = right
                        lastBottom = bottom
                    }
                    v.layout(left, top, right, bottom)
                    currentX = event.rawX.toInt()
                    currentY = event.rawY.toInt()
                } catch (e: Exception) {
                    AppLogger.error("error: $e")
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> try {
                    // Holds the value set after the last move: a press at x 100 and last move at
                    // 104 is within 5 pixels, so nothing is committed.
                    if (isRealDrag) {
                        // With dragRight 1080 and width 200, a lastRight of 1150 becomes 1080 and
                        // lastLeft 880.
                        if (isDragScreenOutSide) { //处理异常
                            var isException = false
                            if (lastRight > dragRight) {
                                lastRight = dragRight
                                lastLeft = dragRight - v.width
                                isException = true
                            }
                            if (lastLeft < dragLeft) {
                                lastLeft = dragLeft
                                lastRight = dragLeft + v.width
                                isException = true
                            }
                            if (lastBottom > dragBottom) {
                                lastBottom = dragBottom
                                lastTop = dragBottom - v.height
                                isException = true
                            }
                            if (lastTop < dragTop) {
                                lastTop = dragTop
                                lastBottom = dragTop + v.height
                                isException = true
                            }

                            if (isException) v.layout(lastLeft, lastTop, lastRight, lastBottom)
                        }
                        setViewLocation(v, lastLeft, lastTop, lastRight, lastBottom)
                    }
                    currentX = 0
                    currentY = 0
                } catch (e: Exception) {
                    AppLogger.error("error: $e")
                }
            }
            //判断是否是真的拖动
            isRealDrag = abs(lastX - currentX) > 5 || abs(lastY - currentY) > 5
            //拖动事件需要return true
            true
        }
    }

    /**
     * Resets dragRight and dragBottom, so calling it after setDragArea drops that area's bottom
     * bound.
     */
    fun with(context: Context): DragViewUtil {
        this.context = context
        dragRight = ScreenUtils.getScreenWidth()
        dragBottom = ScreenUtils.getScreenHeight()
        return this
    }
}
