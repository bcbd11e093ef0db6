/*
 * Sets up logging at startup: builds the XngLogger with debug off, plants a DebugLogHandler tree
 * into Timber, then prints device information.
 */
package com.app.base.debug

import timber.log.Timber
import cn.garbevel.common.xlog.XngLogger
import com.android.base.utils.android.DevicesUtils
import com.app.base.AppContext

object DebugInitializer {

    @JvmStatic
    fun init(context: AppContext) {
        XngLogger.create(context)
            .setIsDebug(false)
            .setLogLevel(0)
            .build()
        Timber.plant(DebugLogHandler())
        DevicesUtils.printSystemInfo()
    }

}
