/*
 * Holds the settings of a message dialog built on BaseDialog: title and message with their size
 * and color, gravity, button color, the labels of the two buttons and a click callback for each. A
 * null negativeText hides the negative button.
 */
package com.app.base.widget.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import androidx.annotation.ColorInt
import cn.garbevel.bxtapp.aichat.getColorCompat
import com.app.base.R

class MessageDialog(context: Context) : BaseDialog(context) {

    var title: CharSequence? = null
        /**
         * Renamed on the JVM because the generated setter setTitle(CharSequence?) would clash with
         * the setTitle override below.
         */
        @JvmName("setTitleText") set
    var titleSize = -1f
        private set
    var titleColor = Color.BLACK
        private set

    var message: CharSequence = "debug：请设置message"
    var messageSize = -1f
        private set
    var messageColor = Color.BLACK
        private set
    var gravity = Gravity.CENTER
        private set

    @ColorInt
    var buttonColor =
        context.getColorCompat(R.color.font_f1)
        private set

    var text: CharSequence = ""
        private set

    var positiveText: CharSequence = "确定"

    /** null hides the negative button */
    var negativeText: CharSequence? = "取消"

    /** 左侧按钮点击事件  */
    var leftCallback: ((Dialog) -> Unit)? = null

    /** 右侧按钮点击事件  */
    var rightCallback: ((Dialog) -> Unit)? = null

    /**
     * Stores the title in the property and does not call Dialog.setTitle.
     */
    override fun setTitle(title: CharSequence?) {
        this.title = title
    }

    /**
     * Hides the negative button by clearing its label.
     */
    fun disableNegative() {
        negativeText = null
    }
}
