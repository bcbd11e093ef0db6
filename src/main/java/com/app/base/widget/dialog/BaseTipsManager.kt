package com.app.base.widget.dialog

import android.view.Gravity
import android.view.LayoutInflater
import android.widget.TextView
import android.widget.Toast
import com.android.base.utils.BaseUtils
import com.android.base.utils.android.ScreenAdapter
import com.app.base.R
import com.blankj.utilcode.util.Utils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object BaseTipsManager {
    /**
     * This can be called from any thread, because the toast is built and shown on the main thread.
     * A null message shows empty text.
     */
    fun showCenterMessage(message: CharSequence?) {
        GlobalScope.launch(Dispatchers.Main) {
            val view: TextView? =
                LayoutInflater.from(Utils.getApp()).inflate(R.layout.layout_toast_custom, null) as TextView?
            if (null != view) {
                val toast = Toast(Utils.getApp())
                // The scale never drops below 1, so the text is at least 16 sp.
                val size = if (ScreenAdapter.getScaleLevel() < 1) 1f else ScreenAdapter.getScaleLevel()
                view.textSize = 16 * size
                view.text = message
                toast.view = view
                // The y offset is 20 dp rounded to px, so density 3 gives 60.
                toast.setGravity(
                    Gravity.CENTER,
                    0,
                    (20 * BaseUtils.getDisplayMetrics().density + 0.5f).toInt()
                )
                toast.show()
            }
        }
    }
}
