/*
 * Sets up a message dialog for a web page alert: it cannot be cancelled, it has no negative
 * button, and its left button confirms the page's JsResult.
 */
package cn.garbevel.sysapp.web

import android.webkit.JsResult
import com.app.base.widget.dialog.MessageDialog

internal class JsAlertDialogLambda(
    val message: String,
    val result: JsResult
) : (MessageDialog) -> Unit {
    override operator fun invoke(dialog: MessageDialog) {
        dialog.apply {
            setCancelable(false)
            this.message = this@JsAlertDialogLambda.message
            disableNegative()
            leftCallback = JsAlertDialogLambdaConfirm(this@JsAlertDialogLambda)
        }
    }
}
