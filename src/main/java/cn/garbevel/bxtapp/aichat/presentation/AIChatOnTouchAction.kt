/*
 * Hides the home screen's bottom navigation bar after a short pause, from inside a coroutine.
 */
package cn.garbevel.bxtapp.aichat.presentation

import androidx.fragment.app.FragmentActivity
import cn.garbevel.bxtapp.home.HomeActivity
import cn.garbevel.bxtapp.main.R
import com.android.base.utils.android.views.ViewUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import kotlinx.coroutines.delay

internal class AIChatOnTouchAction(private val act: FragmentActivity) {
    suspend fun execute() {
        // Suspends 100 ms before touching the view. The cast below throws unless the activity is a
        // HomeActivity, and !! throws if the bar is missing.
        delay(100)
        (act as HomeActivity).findViewById<BottomNavigationView>(R.id.mainBottomBar)!!.run {
            ViewUtils.setVisible(this, false)
        }
    }
}
