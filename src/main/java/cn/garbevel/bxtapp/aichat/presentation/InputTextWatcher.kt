/*
 * Caps the chat input at 1000 characters after each edit, then refreshes the send button state
 * through refreshSendButton.
 */
package cn.garbevel.bxtapp.aichat.presentation

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import cn.garbevel.bxtapp.aichat.mapNullable
import cn.garbevel.bxtapp.main.R
import com.app.base.widget.dialog.BaseTipsManager
import app.log.AppLogger

/**
 * setInput: 输入框文本监听，限制输入长度并在超限时提示。
 */
class InputTextWatcher(
    private val fragment: AIChatFragment
) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    @SuppressLint("SetTextI18n")
    override fun afterTextChanged(s: Editable?) {
        s.mapNullable {
            try {
                if (length > 1000) {
                    BaseTipsManager.showCenterMessage("最多输入1000个字")
                    // Example: pasting up to 1005 characters keeps the first 1000 and puts the
                    // cursor at index 1000, the new end. If this watcher is attached to the same
                    // field, setText re-enters it with length 1000, which passes the check.
                    fragment.view?.findViewById<EditText>(R.id.etInputMsg)?.setText(subSequence(0, 1000))
                    fragment.view?.findViewById<EditText>(R.id.etInputMsg)?.setSelection(1000)
                }
            } catch (e: Exception) {
                AppLogger.log("error: $e")
            }
        }
        // Runs after every edit, including a truncation, so the button reflects the final text.
        refreshSendButton(fragment)
    }
}
