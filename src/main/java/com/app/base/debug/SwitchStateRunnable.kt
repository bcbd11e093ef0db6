/*
 * Sets the debug switch button to the opposite of the parent's isChecked, using the call that
 * changes state without firing the change listener.
 */
package com.app.base.debug

import com.app.base.R
import com.kyleduo.switchbutton.SwitchButton

internal class SwitchStateRunnable(private val wrapper: EnvSwitchCancelCallback) : Runnable {
    override fun run() {
        wrapper.parent
            .fragment
            .requireView()
            .findViewById<SwitchButton>(R.id.debugSwtichModelBtn)!!
            .setCheckedImmediatelyNoEvent(!wrapper.parent.isChecked)
    }

}
