/*
 * Static access to the Application held by utilcode's Utils; display metrics and assets are read
 * from it on each call, not cached.
 */
package com.android.base.utils

import android.content.Context
import android.content.res.AssetManager
import android.util.DisplayMetrics
import com.blankj.utilcode.util.Utils

/**
 * The application's context and the values read from it.
 */
object BaseUtils {

    @JvmStatic
    fun getAppContext(): Context = Utils.getApp()

    @JvmStatic
    fun getDisplayMetrics(): DisplayMetrics = getAppContext().resources.displayMetrics

    @JvmStatic
    fun getAssets(): AssetManager = getAppContext().assets
}
