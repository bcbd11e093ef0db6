package com.android.base.utils.android

import android.content.Context
import android.provider.Settings

object XAppUtils {

    /** True when the system setting "auto-rotate screen" is on. */
    @JvmStatic
    fun isScreenAutoRotate(context: Context): Boolean =
        Settings.System.getInt(context.contentResolver, Settings.System.ACCELEROMETER_ROTATION, 0) == 1
}
