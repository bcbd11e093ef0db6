package cn.garbevel.bxtapp.widget

import android.animation.ObjectAnimator
import android.view.View

/**
 * Animations of the home bottom bar: the bar lowers its opacity over the start page and comes back
 * for the other tabs; the middle menu icon pops in when shown.
 */
object BottomBarAnimator {

    private var barAnimator: ObjectAnimator? = null

    /** Stops a running bar animation where it is. */
    fun reset() {
        barAnimator?.cancel()
        barAnimator = null
    }

    fun animateBar(bar: View, isHome: Boolean) {
        val animator = ObjectAnimator.ofFloat(bar, View.ALPHA, bar.alpha, if (isHome) 0.9f else 1f)
        animator.duration = 200L
        barAnimator = animator
        animator.start()
    }

    fun animateIcon(icon: View) {
        icon.scaleX = 0.6f
        icon.scaleY = 0.6f
        icon.animate().scaleX(1f).scaleY(1f).setDuration(200L).start()
    }
}
