/*
 * Dialog that holds an optional string callback, null until a caller sets it.
 */
package cn.garbevel.bxtapp.aichat.presentation

import android.content.Context
import com.app.base.widget.dialog.BaseDialog

class TextCallbackDialog(context: Context) : BaseDialog(context) {
    var callback: ((String) -> Unit)? = null
}
