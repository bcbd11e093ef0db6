/*
 * Base dialog that sizes its window from the screen each time it is shown. The width is the
 * shorter screen side times widthRatio; when limiting is on, the height is capped at the longer
 * side times heightRatio. The cap is enforced by a layout listener on the decor view, which is
 * created and attached only on the first show. Because the listener reads heightRatio at each
 * layout, subclasses can change the height ratio at any time, but must change the width ratio
 * before show.
 */
package com.app.base.widget.dialog

import android.content.Context
import android.view.View
import android.view.View.OnLayoutChangeListener
import androidx.appcompat.app.AppCompatDialog
import com.app.base.R
import com.blankj.utilcode.util.ScreenUtils

/**
 * Dialog
 */
open class BaseDialog(context: Context, limitHeight: Boolean, themeResId: Int) :
    AppCompatDialog(context, themeResId) {

    /** For dialogs whose settings are built on a BaseDialog(context) and shown by another. */
    constructor(context: Context) : this(context, true, R.style.ThemeDialogBox_Transparent_Floating)

    val style: Int = themeResId
    private val limitHeight: Boolean
    private var widthRatio: Float
    private lateinit var onLayoutChangeListener: OnLayoutChangeListener

    @Override
    override fun show() {
        val screenMin = ScreenUtils.getScreenWidth().coerceAtMost(ScreenUtils.getScreenHeight())
        val screenMax = ScreenUtils.getScreenWidth().coerceAtLeast(ScreenUtils.getScreenHeight())
        val window1 = window
        if (null != window1) {
            val lp = window1.attributes
            // Example: on a 1080 by 2340 screen with the default ratio of 0.75, the window is 810
            // px wide.
            lp.width = (screenMin * widthRatio).toInt()
            window1.attributes = lp
        }

        // 限制对话框高度
        if (limitHeight && !::onLayoutChangeListener.isInitialized) {
            val limitWidth = screenMax
            onLayoutChangeListener = object : OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View, left: Int, top: Int, right: Int,
                    bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
                ) {
                    // With the default 0.8 and a 2340 px longer side, the cap is 1872 px. The
                    // height is set only when the decor view grows past the cap, so shorter
                    // dialogs keep their own height.
                    val limitHeight = (limitWidth * heightRatio).toInt()
                    if (v.height > limitHeight) {
                        val window = window
                        if (null != window) {
                            val lp = if (null != getWindow()) getWindow()!!.attributes else null
                            if (null != lp) lp.height = limitHeight
                            window.attributes = lp
                        }
                    }
                }
            }
            if (null != window && null != window!!.decorView) {
                window!!.decorView.addOnLayoutChangeListener(onLayoutChangeListener)
            }
        }
        // The base show runs after the width and listener are in place, so the first layout
        // already sees them.
        super.show()
    }

    private var heightRatio: Float

    protected fun setHeightRatio(heightRatio: Float) {
        this.heightRatio = heightRatio
    }

    protected fun setWidthRatio(widthRatio: Float) {
        this.widthRatio = widthRatio
    }

    /**
     * The 0.8 and 0.75 defaults apply until a subclass calls the setters. The fade-in animation is
     * set on the window attributes here, before any show.
     */
    init {
        this.limitHeight = limitHeight
        heightRatio = 0.8f
        widthRatio = 0.75f
        if (null != getWindow()) {
            getWindow()!!.getAttributes().windowAnimations = R.style.StyleAnimDialogFadeIn
        }
    }
}
