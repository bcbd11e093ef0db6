/*
 * An appcompat Toolbar styled with the toolbarStyle attribute whose onTouchEvent always returns
 * false, so the touches it receives are never consumed and go on to the views beneath it.
 */
package me.bribevan.widget.compat

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.R

/**
 * 不消费触摸事件的 Toolbar。
 */
class Toolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet?)
    : androidx.appcompat.widget.Toolbar(context, attrs, R.attr.toolbarStyle) {

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        //触摸事件不在这里消费，交给下层处理。
        return false
    }

}
