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
            setMessage(message)
            disableNegative()
            setLeftCallback(JsAlertDialogLambdaConfirm(this@JsAlertDialogLambda))
        }
    }
}
