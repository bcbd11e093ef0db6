/*
 * On confirmation, stores the requested environment flag and then posts ExitAppRunnable on the
 * activity's decor view.
 */
package com.app.base.debug

import android.app.Dialog
import com.app.base.AppContext

internal class EnvSwitchRestartCallback(val parent: EnvSwitchDialogSetup) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        // The flag is written before the exit is posted, so the next start reads the new value.
        AppContext.storageManager.stableStorage().putBoolean("debug_config_environment_key", parent.isChecked)
        val decorView = parent.fragment.requireActivity().window.decorView
        decorView.post (ExitAppRunnable(this))
    }
}
