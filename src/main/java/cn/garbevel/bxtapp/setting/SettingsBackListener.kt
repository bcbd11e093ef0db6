/*
 * Handles a click by popping the host activity's back stack, leaving the settings screen.
 */
package cn.garbevel.bxtapp.setting

import android.view.View

internal class SettingsBackListener(private val fragment: SettingsFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.requireActivity().supportFragmentManager.popBackStack()
    }
}
