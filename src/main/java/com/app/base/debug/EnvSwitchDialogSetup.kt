/*
 * Fills in a MessageDialog that asks for a restart confirmation. The left button persists the new
 * environment flag and the right button cancels.
 */
package com.app.base.debug

import com.app.base.widget.dialog.MessageDialog

/**
 * isChecked carries the requested switch state so that the restart callback can store it.
 */
internal class EnvSwitchDialogSetup(internal val fragment: DebugFragment, internal val isChecked: Boolean) : (MessageDialog) -> Unit {
    override fun invoke(dialog: MessageDialog) = dialog.run {
        title = "提示"
        message = "切换环境需要重启，确定要重启吗？"
        leftCallback = EnvSwitchRestartCallback(this@EnvSwitchDialogSetup)
        rightCallback = EnvSwitchCancelCallback(this@EnvSwitchDialogSetup)
    }
}
