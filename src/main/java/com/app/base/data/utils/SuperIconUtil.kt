/*
 * Provides the scaled group icon used for the "super" marker. getSuperIconDrawable loads the icon
 * and sizes its bounds by both the dp conversion and the screen scale level. getSuperIconResource
 * instead picks one of three prebuilt post icon resources from the same scale settings.
 */
package com.app.base.data.utils

import android.graphics.drawable.Drawable
import cn.garbevel.bxtapp.aichat.dpToPx
import com.android.base.utils.android.ScreenAdapter
import com.app.base.R
import com.blankj.utilcode.util.ResourceUtils

class SuperIconUtil {
    companion object {
        fun getSuperIconDrawable(width: Int, height: Int): Drawable {
            val drawable = ResourceUtils.getDrawable(R.drawable.app_base_icon_super_group)
            val scale = ScreenAdapter.getScaleLevel()
            // The bounds are dpToPx(size) multiplied by the scale level; for example, if
            // dpToPx(16) were 48 and the scale were 1.5, the bounds would be 72 by 72.
            drawable.setBounds(0, 0, (dpToPx(width) * scale).toInt(), (dpToPx(height) * scale).toInt())
            return drawable
        }

        fun getSuperIconResource(): Int {
            var res = R.drawable.app_base_icon_super_group_post
            // The base post icon is kept unless a large scale is active. An exact 1.5f level
            // selects the _b variant, and any other large level selects _m.
            if (ScreenAdapter.isLargeScale()) {
                res = when (ScreenAdapter.getScaleLevel()) {
                    1.5f -> R.drawable.app_base_icon_super_group_post_b
                    else -> R.drawable.app_base_icon_super_group_post_m
                }
            }
            return res
        }
    }
}
