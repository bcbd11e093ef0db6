/*
 * Left-button callback of the alert dialog; it confirms the JsResult held by that dialog's setup.
 */
package cn.garbevel.sysapp.web

import android.app.Dialog

internal class JsAlertDialogLambdaConfirm(
        private val JsAlertDialogLambda: JsAlertDialogLambda
) : (Dialog) -> Unit {
    override operator fun invoke(it: Dialog) {
        JsAlertDialogLambda.result.confirm()
    }
}
