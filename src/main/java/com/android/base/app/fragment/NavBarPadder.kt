/*
 * A Runnable that, once run, pads the top of a view sitting at the screen's top edge so its
 * content clears the status bar.
 */
package com.android.base.app.fragment

import android.os.Build
import android.view.View
import cn.garbevel.bxtapp.aichat.isSdkAtLeast
import com.android.base.utils.android.immersive.ImmersiveUtils

internal class NavBarPadder(private val navBar: View) : Runnable {
    override fun run() {
        navBar.let {
            val location = IntArray(2)
            it.getLocationOnScreen(location)
            val statusBarHeight = ImmersiveUtils.getStatusBarHeight(it.context)
            // With a status bar of 63 px and the view at y = 0, the top padding is 63.
            val top = if (location[1] < statusBarHeight) statusBarHeight - location[1] else 0
            // Padding applies only at y = 0 on KitKat or later; left, right and bottom padding are
            // kept.
            if (location[1] == 0 && isSdkAtLeast(Build.VERSION_CODES.KITKAT)) it.setPadding(it.paddingLeft, top, it.paddingRight, it.paddingBottom)
        }
    }
}
