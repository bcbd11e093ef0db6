/*
 * Settings for the single-pay dialog: two price texts and optional left and right click callbacks,
 * filled by the lambda in showSinglePayDialog.
 */
package cn.garbevel.bxtapp.data

import android.content.Context
import com.app.base.widget.dialog.BaseDialog

class SinglePayBuilder(context: Context) : BaseDialog(context) {
  var price: String = ""
  var priceDes: String = ""
  var leftClick: (() -> Unit)? = null
  var rightClick: (() -> Unit)? = null
}
