/*
 * Shows an empty-state layout inflated into itself and lets callers replace its message text
 * through setMessage, which looks up the message TextView on each call.
 */
package cn.garbevel.bxtapp.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.garbevel.bxtapp.main.R

class ContentEmptyView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    ConstraintLayout(context, attributeSet, 0) {
    init {
        inflate(context, R.layout.content_empty_view, this)
    }
    fun setMessage(text: String) {
        findViewById<TextView>(R.id.tvMessage).text = text
    }
}
