/*
 * Shows short text as a custom centred toast from any thread. The public entry drops null or empty
 * text, then launches a main-thread coroutine that inflates the toast layout, scales its text size
 * and shows it. Errors raised while launching are printed and reported to Bugly.
 */
package com.app.base.widget.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.android.base.utils.BaseUtils
import com.android.base.utils.android.ScreenAdapter
import com.app.base.R
import com.blankj.utilcode.util.Utils
import com.tencent.bugly.crashreport.CrashReport
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object BaseTipsManager {

    /**
     * Marked static so Java callers can use it without the INSTANCE reference.
     */
    @JvmStatic
    fun showCenterMessage(message: CharSequence?) {
        try {
            if (message.isNullOrEmpty()) return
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

    private fun showCenterMessageCoroutine(message: CharSequence?) {
        val view: TextView? =
            LayoutInflater.from(Utils.getApp()).inflate(R.layout.layout_toast_custom, null) as TextView?
        if (null != view) {
            val toast = Toast(Utils.getApp())
            // Scale levels below 1 are raised to 1, so the text never drops below 16 sp; a level
            // of 1.25 gives 20 sp.
            val size = if (ScreenAdapter.getScaleLevel() < 1) 1f else ScreenAdapter.getScaleLevel()
            view.textSize = 16 * size
            view.text = message
            toast.view = view
            // The vertical offset is 20 dp rounded to pixels: at density 3 it is 60 + 0.5,
            // truncated to 60.
            toast.setGravity(
                Gravity.CENTER,
                0,
                (20 * BaseUtils.getDisplayMetrics().density + 0.5f).toInt()
            )
            toast.show()
        }
    }
}
