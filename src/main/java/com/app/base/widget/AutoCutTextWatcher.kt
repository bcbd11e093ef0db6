/*
 * A watcher tied to an AutoCutEditText; afterTextChanged and the inherited callbacks leave the
 * text untouched.
 */
package com.app.base.widget

import android.annotation.SuppressLint
import android.text.Editable

class AutoCutTextWatcher(private val editText: AutoCutEditText) : EmptyTextWatcher() {

    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(s: Editable?) {
    }
}
