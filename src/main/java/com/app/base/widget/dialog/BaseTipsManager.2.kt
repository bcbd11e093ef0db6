package com.app.base.widget.dialog

import android.os.Handler
import android.os.Looper
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object BaseTipsManager {

    private val uiHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun showCenterMessage(message: CharSequence?) {
        try {
            // Null or empty messages are dropped.
            if (message.isNullOrEmpty()) return
            // Launching on Main lets any thread call this. A failure to launch goes to the crash
            // report and is not rethrown.
            GlobalScope.launch(Dispatchers.Main) {
                showCenterMessageCoroutine(message)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            CrashReport.postCatchedException(
                RuntimeException(
                    "自定义toast异常",
                    e
                )
            )
        }
    }


}
