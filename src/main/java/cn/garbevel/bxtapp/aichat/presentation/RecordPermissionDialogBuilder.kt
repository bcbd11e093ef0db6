package cn.garbevel.bxtapp.aichat.presentation

import com.app.base.widget.dialog.MessageDialog

/**
 * Fills a MessageDialog explaining that voice input needs the recording permission.
 */
internal object RecordPermissionDialogBuilder : (MessageDialog) -> Unit {
    override fun invoke(dialog: MessageDialog) {
        dialog.setTitle("无法使用语音")
        dialog.message =
            """请在手机的"设置"中，搜索找到“百晓通”，并允许录音。"""
        dialog.positiveText = "去开启"
        // Wires the button so it opens system settings through that same dialog's context.
        dialog.leftCallback = OpenSettingsAction(dialog)
    }
}
