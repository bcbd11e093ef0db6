/*
 * A ViewPager of gallery images that lets the user drag the current image to dismiss it.
 * onInterceptTouchEvent takes a gesture from the page once the finger has moved more than 50 px
 * down and at most 50 px sideways. onTouchEvent then feeds each move to applyDrag, which moves and
 * shrinks the current image and fades the black background. On release, a fast or long drag calls
 * DragListener.onDragDismiss; otherwise a ValueAnimator with DragAnimationListener brings the
 * image back. The internal fields keep the press point, the page index and the drag state across
 * events.
 */
package cn.garbevel.sysapp.gallery

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import androidx.viewpager.widget.ViewPager
import com.app.base.R
import com.blankj.utilcode.util.ScreenUtils
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView
import com.tencent.bugly.crashreport.CrashReport
import kotlin.math.abs
import kotlin.math.absoluteValue

class DragViewPager(context: Context?, attrs: AttributeSet?) :
    ViewPager(context!!, attrs) {
    /**
     * Background opacity from the last applyDrag. It is 1 when no drag has moved the image down,
     * and it can be read outside but is set only here.
     */
    var dragAlpha = 1.0f
        private set
    /**
     * When this equals SCROLL_STATE_VERTICAL (1), vertical moves go to the ViewPager instead of
     * applyDrag.
     */
    internal var scrollMode = 0
    var listener: DragListener? = null

    private val mScreenheight by lazy {
        ScreenUtils.getScreenHeight()
    }

    private val screenHeight: Float = ScreenUtils.getScreenHeight().toFloat()

    internal var downX: Float = 0.toFloat()
    internal var downY: Float = 0.toFloat()
    internal var currentIndex: Int = 0
    /**
     * 0 means idle; otherwise it holds DRAG_STATE_DRAGGING or DRAG_STATE_ANIMATING, and while
     * animating onTouchEvent ignores every event.
     */
    internal var dragState: Int = 0
    /**
     * Obtained on the first down or move, and recycled and nulled when a drag is released, so the
     * next gesture obtains a new one.
     */
    private var velocityTracker: VelocityTracker? = null

    init {
        setBackgroundColor(Color.BLACK)
        addOnPageChangeListener(DragPageChangeListener(this))
    }

    interface DragListener {
        fun onDragDismiss(view: View?)

        fun onTap()

        fun onLongPress(position: Int)
    }

    /**
     * 根据位移 慢慢根据比例缩小
     */
    internal fun applyDrag(movingX: Float, movingY: Float) {
        // Does nothing unless the current page is an image detail fragment whose view exists.
        val view = getCurrentView() ?: return
        // A running animation keeps its state; otherwise any call marks a drag.
        if (dragState != DRAG_STATE_ANIMATING) {
            dragState = DRAG_STATE_DRAGGING
        }

        val diffX = movingX - downX
        val diffY = movingY - downY
        var scale = 1f
        dragAlpha = 1f
        // Only downward movement shrinks and fades. On a 2000 px screen, a drag 400 px down gives
        // scale 1 - 400/2000 = 0.8 and alpha 1 - 400/1000 = 0.6; upward drags keep both at 1.
        if (diffY > 0) {
            scale = 1f - abs(diffY) / (screenHeight / 1)
            dragAlpha = 1f - abs(diffY) / (screenHeight / 2)
        }
        view.translationX = diffX
        view.translationY = diffY
        getCurrentView()?.run {
            // Clamped to 0.3..1, so a long drag never shrinks the image below 30 %.
            scale = scale.coerceAtMost(1f).coerceAtLeast(0.3f)
            scaleX = scale
            scaleY = scale
        }
        // alphaToColor clamps alpha to 0..1, so beyond half the screen height the background is
        // fully transparent.
        setBackgroundColor(alphaToColor(dragAlpha))
    }

    /**
     * Asks ImagePagerAdapter.getItem for the fragment at currentIndex and returns its galleryImage
     * view. It returns null for other adapters, other fragment types, or a fragment without a
     * view.
     */
    fun getCurrentView(): View? {
        val adapter = adapter

        return if (adapter is ImagePagerAdapter) {
            adapter.getItem(currentIndex).let { fragment ->
                if (fragment is ImageDetailFragment) {
                    fragment.view?.findViewById<SubsamplingScaleImageView>(R.id.galleryImage)
                } else {
                    null
                }
            }
        } else null
    }

    //拦截触摸事件 做灵敏度判断用
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        try {
            if (adapter is ImagePagerAdapter) {
                val currentView: View? = getCurrentView()
                if (ev.pointerCount <= 0) {
                    return false
                }
                // ev.action is compared unmasked, so secondary-pointer events match none of these
                // branches.
                when (ev.action) {
                    // The press point is stored here too, because a child that consumes the
                    // gesture keeps ACTION_DOWN from reaching onTouchEvent.
                    MotionEvent.ACTION_DOWN -> {
                        downX = ev.rawX
                        downY = ev.rawY
                    }
                    MotionEvent.ACTION_MOVE -> {

                        if (currentView is SubsamplingScaleImageView) {

                            if (currentView != null && currentView.center != null) {
                                // center is the source point at the view's centre. This test holds
                                // when the top edge of the image is visible: with a view height of
                                // 1000 and scale 2, center.y must be at most 250.
                                if (currentView.center!!.y <= currentView.height / currentView.scale / 2) {
                                    val xDiff = (ev.rawX - downX).toInt().absoluteValue
                                    val yDiff = (ev.rawY - downY).toInt()

                                    // For example, a move of 80 px down and 20 px sideways is
                                    // intercepted, while 80 px down and 60 px sideways is left to
                                    // the pager.
                                    if (yDiff > 50 && xDiff <= 50) {
                                        return true
                                    }
                                }
                            }
                        } else if (null != currentView && downY < this.mScreenheight * 0.8) {
                            val xDiff = (ev.rawX - downX).toInt().absoluteValue
                            val yDiff = (ev.rawY - downY).toInt()

                            if (yDiff > 50 && xDiff <= 50) {
                                return true
                            }
                        }
                    }
                    MotionEvent.ACTION_UP -> {
                        Log.e("jc", "onInterceptTouchEvent:ACTION_UP")
                    }
                }
            }
            return super.onInterceptTouchEvent(ev)
        } catch (e: Exception) {
            // Any exception is reported as a multi-touch error and swallowed, and the event is not
            // intercepted.
            CrashReport.postCatchedException(RuntimeException("多点触控 ERROR", e))
            return false
        }
    }

    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (dragState == DRAG_STATE_ANIMATING) {
            return false
        }

        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                //跟踪 按下坐标
                downX = ev.rawX
                downY = ev.rawY
                if (velocityTracker == null) {
                    //滑动计算器
                    velocityTracker = VelocityTracker.obtain()
                }
                velocityTracker!!.addMovement(ev)
            }
            MotionEvent.ACTION_MOVE -> {
                if (velocityTracker == null) {
                    //滑动计算器
                    velocityTracker = VelocityTracker.obtain()
                }
                velocityTracker!!.addMovement(ev)

                //估算首次触控方向
                val downUpDistance = (ev.rawY - downY).toInt()
                // Once dragging has begun, every move goes to applyDrag, including moves back
                // above the press point.
                if (downUpDistance > 50 || dragState == DRAG_STATE_DRAGGING) {
                    if (scrollMode != SCROLL_STATE_VERTICAL) {
                        applyDrag(ev.rawX, ev.rawY)
                        return true
                    } else {
                        return super.onTouchEvent(ev)
                    }
                }
                return super.onTouchEvent(ev)
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (dragState != DRAG_STATE_DRAGGING) {
                    return super.onTouchEvent(ev)
                }
                val upX = ev.rawX
                val upY = ev.rawY
                var yVel = 0f
                if (velocityTracker != null) {
                    //计算速度
                    velocityTracker!!.computeCurrentVelocity(1000)
                    yVel = velocityTracker!!.yVelocity
                    if (velocityTracker != null) {
                        velocityTracker!!.clear()
                        velocityTracker!!.recycle()
                        velocityTracker = null
                    }
                }
                // Dismisses on a downward velocity of at least 1200 px/s, or on vertical travel of
                // more than a quarter of the screen height in either direction (for example 501 px
                // on a 2000 px screen).
                if (yVel >= 1200 || abs(upY - downY) > screenHeight / 4) {
                    listener?.onDragDismiss(getCurrentView())
                    return super.onTouchEvent(ev)
                }
                //返回初始状态

                dragState = DRAG_STATE_ANIMATING

                if (upY != downY) {
                    // Animates Y from the release point back to the press point over 300 ms.
                    // TYPE_Y marks the animated axis, and the release X is passed as the fixed
                    // coordinate.
                    val valueAnimator = ValueAnimator.ofFloat(upY, downY)
                        .setDuration(300)
                    valueAnimator.run {
                        addUpdateListener(
                            DragAnimationListener(
                                TYPE_Y,
                                upY,
                                upX,
                                this@DragViewPager
                            )
                        )
                        start()
                    }
                } else if (upX != downX) {
                    val valueAnimator: ValueAnimator = ValueAnimator.ofFloat(upX, downX)
                        .setDuration(300)
                    valueAnimator.run {
                        addUpdateListener(
                            DragAnimationListener(
                                TYPE_X,
                                upX,
                                upY,
                                this@DragViewPager
                            )
                        )
                        start()
                    }
                } else { //tap
                    // A drag released exactly at its press point clears the state and counts as a
                    // tap.
                    dragState = 0
                    listener?.onTap()
                }
            }
        }
        return super.onTouchEvent(ev)
    }

    companion object {
        private const val SCROLL_STATE_VERTICAL = 1
        private const val DRAG_STATE_DRAGGING = 1
        private const val DRAG_STATE_ANIMATING = 2
        const val TYPE_X = 1
        const val TYPE_Y = 0
        /**
         * Maps the clamped 0..1 value to black with that opacity; for example, 0.6 gives alpha
         * 153.
         */
        fun alphaToColor(alpha: Float): Int {
            return Color.argb((255 * Math.min(1.0f, Math.max(0f, alpha))).toInt(), 0, 0, 0)
        }
    }
}
