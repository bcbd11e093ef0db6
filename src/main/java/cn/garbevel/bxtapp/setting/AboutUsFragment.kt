/*
 * Shows the about-us screen. initScale sets up the navigation bar with a visible back button that
 * pops the back stack, then fills in the app version text.
 */
package cn.garbevel.bxtapp.setting

import android.os.Bundle
import android.view.View
import android.widget.TextView
import cn.garbevel.bxtapp.main.R
import cn.garbevel.library.net.utils.Util
import com.app.base.widget.AppNavigationBar
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AboutUsFragment : Hilt_AboutUsFragment() {
    override fun isFullScreen(): Boolean {
        requireActivity().supportFragmentManager.popBackStack()
        return true
    }

    override fun initScale(view: View, savedInstanceState: Bundle?) {
        super.initScale(view, savedInstanceState)
        requireView().findViewById<AppNavigationBar>(R.id.aboutUsNav).also {
            it.setLeftVisible(true)
            it.setNavBarBackground(0)
            it.setLeftClickListener(AboutUsBackListener(this))
        }
        // The version string is read from Util each time the view is set up, so it is never cached
        // in the fragment.
        requireView().findViewById<TextView>(R.id.tvVersion).text = "最新版本: ${Util.getAppVersionName()}"
    }

    override fun getViewContent(): Any {
        return R.layout.fragment_about_us
    }

}
