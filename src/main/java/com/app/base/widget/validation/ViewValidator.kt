/*
 * Reads text from a TextView or TextInputLayout and checks that it is a mobile phone number. On
 * failure it shows a centered message through BaseTipsManager and returns false.
 */
package com.app.base.widget.validation

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import cn.garbevel.bxtapp.aichat.getStringFromContext
import cn.garbevel.bxtapp.aichat.isEmptyString
import com.android.base.utils.android.views.ViewUtils
import com.app.base.R
import com.app.base.widget.dialog.BaseTipsManager
import com.google.android.material.textfield.TextInputLayout
import java.util.regex.Pattern

abstract class ViewValidator(private val view: View) {

    open fun validate(): Boolean {
        val text = if (view is TextView) {
            ViewUtils.getTextString(view)
        } else if (view is TextInputLayout) {
            ViewUtils.getInputLayoutText(view)
        } else {
            // Other view types throw instead of returning false.
            throw IllegalArgumentException("ViewDataAdapter unSupport ")
        }
        // Empty input gets its own message, separate from the malformed-number one.
        if (TextUtils.isEmpty(text)) {
            BaseTipsManager.showCenterMessage(getStringFromContext(R.string.please_enter_mobile_phone_number))
            return false
        }

        // Requires exactly 11 digits starting with 1. For example, 12345678901 passes, while
        // 1234567890 (10 digits) fails.
        if (text.isEmptyString() || !Pattern.matches("^1\\d{10}\$", text)) {
            BaseTipsManager.showCenterMessage(getStringFromContext(R.string.mobile_phone_number_wrong))
            return false
        }

        return true
    }
}
