/*
 * Watches a CustomEditText: before each change it logs the text and saves it to the view's
 * lastText, and after the change it checks the final characters of the new text against the XML
 * character ranges.
 */
package com.app.base.widget

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import timber.log.Timber

class CustomEditTextWatcher(private val editText: CustomEditText) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        Timber.e(s.toString())
        // Saved before every change, so during afterTextChanged lastText holds the text as it was
        // before that change.
        editText.lastText = s.toString()
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        Timber.e(s.toString())
    }

    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(s: Editable?) {

        s?.let {
            val length = s.toString().length

            // placeholderValue is 0, so empty text skips the check.
            if (length > CustomEditText.placeholderValue) {
                val statStr = s.toString()
                // Takes the last two characters, or the whole string when it has only one; for
                // "abc" this gives ['b','c'], so the range check below looks at 'b'.
                val lastStrArray: CharArray =
                    statStr.substring(maxOf(0, statStr.length - 2)).toCharArray()
                val lastStrArrayLen = lastStrArray.size

                // 判断末尾字符是否为合法的 XML 字符
                when (lastStrArray[0].code) {
                    Character.MIN_VALUE.code, '\t'.code, '\n'.code, '\r'.code, in ' '.code..'\ud7ff'.code, in '\ue000'.code..'\ufffd'.code, in 0x100000..0x10ffff -> {
                        statStr.substring(0, statStr.length - 1)
                    }
                    else -> {
                        if (editText.lastText == null) {
                            statStr.substring(0, statStr.length - lastStrArrayLen)
                        }
                    }
                }
            }
        }
    }

}
