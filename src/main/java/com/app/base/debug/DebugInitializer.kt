package com.app.base.debug

import cn.garbevel.common.xlog.XngLogger
import com.android.base.utils.android.DevicesUtils
import com.app.base.AppContext

object DebugInitializer {

    /**
     * Builds the logger first, then registers the log handler and prints system info.
     */
    @JvmStatic
    fun init(context: AppContext) {
        XngLogger.create(context)
            .setIsDebug(false)
            .setLogLevel(0)
            .build()
        h.a.a.e(DebugLogHandler())
        DevicesUtils.printSystemInfo()
    }

}
