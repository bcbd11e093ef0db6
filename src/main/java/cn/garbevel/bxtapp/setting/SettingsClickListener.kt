/*
 * Forwards a click to SettingsFragment.requestLogOff, passing the owning SettingsInitListener9's
 * outer.
 */
package cn.garbevel.bxtapp.setting

import android.view.View

internal class SettingsClickListener(private val owner: SettingsInitListener9) : View.OnClickListener {
    override fun onClick(v: View) {
        SettingsFragment.requestLogOff(owner.outer)
    }
}
