/*
 * Inflates a single keyword chip, shows the given text in it, reports the chip's drawn width, and
 * passes that text to a callback when the chip is tapped.
 */
package cn.garbevel.bxtapp.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import cn.garbevel.bxtapp.aichat.dpToPxForView
import cn.garbevel.bxtapp.main.R
import com.android.base.utils.android.views.onClick

class KeyWordView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0) :
    ConstraintLayout(context, attributeSet, defStyle) {
    private var keyWord = ""
    init {
        inflate(context, R.layout.item_key_word, this)
    }
    /**
     * Measures the text with the chip's paint, adds 24dp and 12dp, and truncates to Int; before
     * setData the text is empty, so only the 36dp remain.
     */
    fun getTextWidth(): Int {
        val width = findViewById<TextView>(R.id.tvKeyWord).paint.measureText(keyWord) +
                dpToPxForView(24) + dpToPxForView(12)
        return width.toInt()
    }
    fun setData(text: String, onClick: (String) -> Unit) {
        keyWord = text
        findViewById<TextView>(R.id.tvKeyWord).text = text
        // The callback receives the text captured at this call.
        findViewById<TextView>(R.id.tvKeyWord).onClick {
            onClick(text)
        }
    }
}
