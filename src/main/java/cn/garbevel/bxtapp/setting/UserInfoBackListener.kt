/*
 * Handles a click by popping the host activity's back stack, leaving the user-info screen.
 */
package cn.garbevel.bxtapp.setting

import android.view.View

internal class UserInfoBackListener(private val fragment: UserInfoFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.requireActivity().supportFragmentManager.popBackStack()
    }
}
