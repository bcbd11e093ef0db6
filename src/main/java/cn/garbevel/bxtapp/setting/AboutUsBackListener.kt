/*
 * Handles a click by popping the host activity's fragment back stack, leaving the about-us screen.
 */
package cn.garbevel.bxtapp.setting

import android.view.View

internal class AboutUsBackListener(private val fragment: AboutUsFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        fragment.requireActivity().supportFragmentManager.popBackStack()
    }
}
