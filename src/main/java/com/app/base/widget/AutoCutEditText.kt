/*
 * An edit text that registers an AutoCutTextWatcher on itself during construction, so each later
 * text change of this view reaches that watcher.
 */
package com.app.base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class AutoCutEditText @JvmOverloads constructor(context: Context, attrs: AttributeSet?) :
    AppCompatEditText(context, attrs, 0) {

    init {
        addTextChangedListener(AutoCutTextWatcher(this))
    }

    companion object {
        @JvmField
        val placeholderValue: Int = 0
    }
}
