/*
 * Sets up a non-cancellable message dialog for a web page confirm prompt. Its left button confirms
 * and its right button cancels the same JsResult, so the page gets its answer only through a
 * button.
 */
package cn.garbevel.sysapp.web

import android.webkit.JsResult
import com.app.base.widget.dialog.MessageDialog

internal class JsConfirmDialogLambda(
    val message: String,
    val result: JsResult
) : (MessageDialog) -> Unit {
    override operator fun invoke(dialog: MessageDialog) {
        dialog.apply {
            setCancelable(false)
            this.message = this@JsConfirmDialogLambda.message
            rightCallback = JsConfirmDialogLambdaCancel(this@JsConfirmDialogLambda)
            leftCallback = JsConfirmDialogLambdaConfirm(this@JsConfirmDialogLambda)
        }
    }
}
