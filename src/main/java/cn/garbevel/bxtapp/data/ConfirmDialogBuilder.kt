/*
 * Mutable settings that the caller's lambda fills before showConfirmDialog hands them to
 * ConfirmDialog.
 */
package cn.garbevel.bxtapp.data

import android.content.Context
import com.app.base.widget.dialog.BaseDialog

class ConfirmDialogBuilder(context: Context) : BaseDialog(context) {
  var title = ""
  var message = ""
  var widthPercent = 1f
  /**
   * The default confirm label is 删除 unless the lambda overrides it.
   */
  var confirmText = "删除"
  var confirm: (() -> Unit)? = null
  var cancel: (() -> Unit)? = null
  var confirmColor: Int = 0
}
