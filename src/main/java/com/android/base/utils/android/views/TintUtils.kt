/*
 * Tints a drawable with one color or a color state list through DrawableCompat. Callers must use
 * the returned wrapper, since the tint is set on it and not necessarily on the drawable passed in.
 */
package com.android.base.utils.android.views

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

object TintUtils {

    @JvmStatic
    fun tint(drawable: Drawable, color: Int): Drawable {
        val wrapped = DrawableCompat.wrap(drawable)
        DrawableCompat.setTint(wrapped, color)
        return wrapped
    }

    @JvmStatic
    fun tint(drawable: Drawable, colors: ColorStateList): Drawable {
        val wrapped = DrawableCompat.wrap(drawable)
        DrawableCompat.setTintList(wrapped, colors)
        return wrapped
    }
}
