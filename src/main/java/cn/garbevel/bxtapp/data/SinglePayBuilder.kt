package cn.garbevel.bxtapp.data

import android.content.Context
import com.app.base.widget.dialog.BaseDialogBuilder

/**
 * Holds the price texts and left/right button callbacks; a callback left unset stays null.
 */
class SinglePayBuilder(context: Context) : BaseDialogBuilder(context) {
  var price: String = ""
  var priceDes: String = ""
  var leftClick: (() -> Unit)? = null
  var rightClick: (() -> Unit)? = null
}
