/*
 * Opens the system settings screen when the dialog's button is pressed.
 */
package cn.garbevel.bxtapp.aichat.presentation

import android.app.Dialog
import android.content.Intent
import android.provider.Settings
import com.app.base.widget.dialog.MessageDialog

internal class OpenSettingsAction(private val dialog: MessageDialog) : (Dialog) -> Unit {
    /**
     * The passed Dialog is unused. The context comes from the MessageDialog given at construction.
     */
    override fun invoke(it: Dialog) {
        dialog.context.startActivity(
            Intent(Settings.ACTION_SETTINGS)
        )
    }
}
