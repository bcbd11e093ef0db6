/*
 * A ConstraintLayout that registers itself as a DragViewUtil drag target on creation. It takes a
 * touch sequence from its children once the finger has moved more than 5 pixels. The start point
 * is recorded at the first ACTION_MOVE, not at ACTION_DOWN. It is cleared on interception, up or
 * cancel.
 */
package com.app.base.widget.drag

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.constraintlayout.widget.ConstraintLayout
import com.app.base.utils.DragViewUtil
import kotlin.math.absoluteValue

open class DragRootView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(context, attrs, 0) {

    private var rawX = 0
    private var rawY = 0

    private var downX = 0
    private var downY = 0

    init {
        resetTouch()
        DragViewUtil().with(context).setDragArea(0).setDragScreenOutSide(true).target(this)
    }

    private fun resetTouch() {
        rawX = 0
        rawY = 0
        downX = 0
        downX = 0
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        when (ev?.action) {
            MotionEvent.ACTION_MOVE -> {
                // Zero means no start point yet. On that first move disX and disY are 0, so the
                // event is never intercepted.
                if (rawX == 0 || rawY == 0) {
                    rawX = ev!!.rawX.toInt()
                    rawY = ev.rawY.toInt()
                    downX = rawX
                    downY = rawY
                }

                rawX = ev!!.rawX.toInt()
                rawY = ev.rawY.toInt()
                val disX = (downX - rawX).absoluteValue
                val disY = (downY - rawY).absoluteValue
                // For example, a start at (100,200) and a move to (104,206) give disY 6, which is
                // over 5, so the gesture is intercepted.
                val intercepted = disX > 5 || disY > 5

                if (intercepted) {
                    resetTouch()
                }
                return intercepted
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                resetTouch()
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

}
