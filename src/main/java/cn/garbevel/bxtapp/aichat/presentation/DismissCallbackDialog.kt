/*
 * BaseDialog holding an optional no-argument callback; while it is null, invoking listeners do
 * nothing.
 */
package cn.garbevel.bxtapp.aichat.presentation

import android.content.Context
import com.app.base.widget.dialog.BaseDialog

class DismissCallbackDialog(context: Context) : BaseDialog(context) {
    public var callback: (() -> Unit)? = null
}
