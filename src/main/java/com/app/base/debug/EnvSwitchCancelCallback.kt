/*
 * Handles the cancel button of the environment switch dialog by posting SwitchStateRunnable on the
 * switch view 300 ms later.
 */
package com.app.base.debug

import android.app.Dialog
import kotlinx.android.synthetic.main.base_fragment_debug.*

internal class EnvSwitchCancelCallback(val parent: EnvSwitchDialogSetup) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        parent.fragment.debugSwtichModelBtn.postDelayed(SwitchStateRunnable(this), 300)
    }
}
