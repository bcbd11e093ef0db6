/*
 * Shows a custom toast in the middle of the screen, from a string resource id or from text. Null
 * or empty text is ignored. The toast view is inflated and shown on the main dispatcher. Its text
 * size grows with the screen scale level, and its vertical offset depends on display density.
 */
package com.android.sdk.mediaselector.common

import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import cn.garbevel.bxtapp.aichat.getContext
import com.android.base.utils.BaseUtils
import com.android.base.utils.android.ScreenAdapter
import com.blankj.utilcode.util.Utils
import com.tencent.bugly.crashreport.CrashReport
import com.bribevan.mediaselector.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object BaseTipsManager {
    private val mHandler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun showCenterMessageById(@StringRes id: Int) {
        val text = getContext().resources.getText(id)
        showCenterMessage(text)
    }

    @JvmStatic
    fun showCenterMessage(text: CharSequence?) {
        if (text == null || text.isEmpty()) {
            return
        }
        try {
            // Building the toast runs on the main dispatcher, so callers on any thread can use
            // this.
            GlobalScope.launch(Dispatchers.Main) {
                val toastRoot: TextView? =
                    LayoutInflater.from(Utils.getApp()).inflate(R.layout.layout_toast_custom, null) as TextView?
                if (toastRoot != null) {
                    val mToast = Toast(Utils.getApp())
                    // The scale never drops below 1. A level of 0.8 gives 16sp text, and a level
                    // of 1.25 gives 20sp.
                    val radio = if (ScreenAdapter.getScaleLevel() < 1.0f) 1.0f else ScreenAdapter.getScaleLevel()
                    toastRoot.textSize = 16.0f * radio
                    toastRoot.text = text
                    mToast.view = toastRoot
                    mToast.setGravity(
                        Gravity.CENTER,
                        0, (20 * BaseUtils.getDisplayMetrics().density + 0.5f).toInt()
                    )
                    mToast.show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // The exception is printed, then wrapped and sent to the crash reporter.
            CrashReport.postCatchedException(RuntimeException("自定义toast异常", e))
        }
    }
}
