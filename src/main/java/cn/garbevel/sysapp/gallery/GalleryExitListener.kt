/*
 * Closes the gallery when its exit animation ends.
 */
package cn.garbevel.sysapp.gallery

import android.animation.Animator
import com.app.base.AppContext

class GalleryExitListener(private val activity: GalleryActivity) : Animator.AnimatorListener {
    override fun onAnimationRepeat(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        AppContext.context.singleEventHub
        activity.finish()
        // Passing 0 and 0 right after finish turns off the default window animation, so only the
        // animation that just ended is seen.
        activity.overridePendingTransition(0, 0)
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationStart(animation: Animator) {
    }

}
