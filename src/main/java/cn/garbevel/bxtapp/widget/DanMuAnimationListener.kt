/*
 * Animation listener that reacts only to the end of a slide and ignores start and repeat.
 */
package cn.garbevel.bxtapp.widget

import android.view.animation.Animation
import android.widget.LinearLayout

import cn.garbevel.bxtapp.main.R

class DanMuAnimationListener(private val danMuView: AutoScrollDanMuView) :
    Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {
    }

    override fun onAnimationEnd(animation: Animation?) {
        // Emptying the container makes the next entry start from an empty row.
        danMuView.findViewById<LinearLayout>(R.id.container).removeAllViews()
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

}
