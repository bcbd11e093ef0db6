/*
 * Moves a released drag view in a straight line: one coordinate follows the animator's value, the
 * other is interpolated from the pager's down point, and the last frame resets that down point and
 * the drag state to 0.
 */
package cn.garbevel.sysapp.gallery

import android.animation.ValueAnimator

class DragAnimationListener(private val mode: Int,
                            private val start: Float,
                            private val end: Float,
                            private val target: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val pager = target as DragViewPager
        when (mode) {
            0 -> {
                val value = animation?.animatedValue as Float
                // For example, downY 100, start 500 and value 300 give 0.5; with downX 20 and end
                // 60 the X is 40, and it reaches end when value reaches start.
                val erX = (value - pager.downY) / (start - pager.downY)
                val nowX = (end - pager.downX) * erX + pager.downX
                pager.applyDrag(nowX, value)
                if (animation.animatedFraction >= 1f) {
                    pager.downY = 0f
                    pager.downX = 0f
                    pager.dragState = 0
                }
            }
            // The same path with the axes swapped: value and start are X positions, and end is a
            // Y.
            1 -> {
                val value = animation?.animatedValue as Float
                val erY = (value - pager.downX) / (start - pager.downX)
                val nowY = (end - pager.downY) * erY + pager.downY
                pager.applyDrag(value, nowY)
                if (animation.animatedFraction >= 1f) {
                    pager.downY = 0f
                    pager.downX = 0f
                    pager.dragState = 0
                }
            }
        }
    }

}
