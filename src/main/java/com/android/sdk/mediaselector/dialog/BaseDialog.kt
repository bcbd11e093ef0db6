/*
 * Dialog that sizes itself when shown. Its width is set to widthRatio of the shorter screen side.
 * When limitHeight is true, a layout listener on the decor view caps its height at
 * getHeightRatio() of the longer side. Subclasses can change that cap by overriding
 * getHeightRatio.
 */
package com.android.sdk.mediaselector.dialog

import android.content.Context
import android.view.View
import androidx.appcompat.app.AppCompatDialog
import com.blankj.utilcode.util.ScreenUtils

open class BaseDialog(
    context: Context,
    private val limitHeight: Boolean,
    style: Int
) : AppCompatDialog(context, style) {
    private var widthRatio: Float = 0.75f
    private var heightRatio: Float = 0.8f
    private var layoutChangeListener: View.OnLayoutChangeListener? = null

    init {
        window //init window
    }

    /**
     * Override this to change the height cap. It is read on every layout pass, not just once.
     */
    protected open fun getHeightRatio(): Float {
        return heightRatio
    }

    override fun show() {
        val screenWidth = ScreenUtils.getScreenWidth()
        val screenHeight = ScreenUtils.getScreenHeight()
        // On a 1080x1920 screen, minSide is 1080, so the width is 810. The limit is 1920.
        val minSide = if (screenWidth < screenHeight) screenWidth else screenHeight
        val limit = if (screenWidth < screenHeight) screenHeight else screenWidth
        window?.run {
            val attributes = this.attributes
            attributes.width = (minSide * widthRatio).toInt()
            this.attributes = attributes
        }

        // The null check makes sure only one listener is attached, even if show is called many
        // times. It also means the listener keeps the limit taken on the first show.
        if (limitHeight && layoutChangeListener == null) {
            layoutChangeListener = object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // With limit 1920 and ratio 0.8, the cap is 1536px.
                    val maxHeight = (getHeightRatio() * limit).toInt()
                    // The height is only ever reduced. A shorter window keeps its natural height.
                    if (v.height > maxHeight) {
                        this@BaseDialog.window?.run {
                            val window = this@BaseDialog.window
                            val attributes = window?.attributes
                            attributes?.height = maxHeight
                            this.attributes = attributes
                        }
                    }
                }
            }

            window?.run {
                this.decorView?.addOnLayoutChangeListener(layoutChangeListener)
            }
        }
        super.show()
    }
}
