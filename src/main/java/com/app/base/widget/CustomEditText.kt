/*
 * An edit text that registers a CustomEditTextWatcher on itself, which stores the text as it was
 * before each change in lastText.
 */
package com.app.base.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

class CustomEditText :
    AppCompatEditText {

    var lastText: String? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        addTextChangedListener(CustomEditTextWatcher(this))
    }

    companion object {
        @JvmField
        val placeholderValue: Int = 0
    }
}
