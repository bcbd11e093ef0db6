/*
 * Drives two gallery fades from one listener, chosen by mode. Mode 0 hides the view held in a Ref
 * once the animation is 95% done. Mode 1 turns each animated alpha into a background colour for
 * the drag pager.
 */
package cn.garbevel.sysapp.gallery

import android.animation.ValueAnimator
import android.view.View
import com.app.base.R
import kotlin.jvm.internal.Ref

class GalleryFadeListener(private val mode: Int,
                          private val owner: Any) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            0 -> {
                if (animation?.animatedFraction!! >= 0.95f) {
                    (owner as Ref.ObjectRef<View>).element.alpha = 0f
                }
            }
            1 -> {
                val color = DragViewPager.alphaToColor(animation?.animatedValue as Float)
                (owner as GalleryActivity).findViewById<DragViewPager>(R.id.dragPager)!!
                        .setBackgroundColor(color)
            }
        }
    }
}
