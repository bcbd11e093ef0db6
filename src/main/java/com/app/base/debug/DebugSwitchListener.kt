package com.app.base.debug

import android.widget.CompoundButton
import cn.garbevel.bxtapp.aichat.showConfirmDialog
import com.app.base.AppContext

/**
 * The debug screen's two switches: 0 the normal-login switch (stored at once), 1 the environment
 * switch (asks to restart first, see EnvSwitchDialogSetup).
 */
internal class DebugSwitchListener(private val which: Int, private val fragment: DebugFragment) :
    CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (which == 0) {
            AppContext.storageManager.stableStorage().putBoolean("debug_config_normal_login", isChecked)
        } else {
            fragment.requireContext().showConfirmDialog(EnvSwitchDialogSetup(fragment, isChecked))
        }
    }
}
