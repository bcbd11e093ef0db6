/*
 * Left-button callback of the confirm dialog; it confirms the JsResult, so the page receives a
 * positive answer.
 */
package cn.garbevel.sysapp.web

import android.app.Dialog

internal class JsConfirmDialogLambdaConfirm(
        private val JsConfirmDialogLambda: JsConfirmDialogLambda
) : (Dialog) -> Unit {
    override operator fun invoke(it: Dialog) {
        JsConfirmDialogLambda.result.confirm()
    }
}
