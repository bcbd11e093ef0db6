/*
 * Handles bottom-bar taps on the home activity. A tap on a different tab asks the navigator to
 * switch pages, resets and replays the bar animation, and posts a middle-menu state through
 * AppBus: 0 for the home tab, 1 for any other tab.
 */
package cn.garbevel.bxtapp.home

import android.view.MenuItem

import cn.garbevel.bxtapp.bus.AppBus
import cn.garbevel.bxtapp.main.R
import cn.garbevel.bxtapp.widget.BottomBarAnimator

import com.google.android.material.bottomnavigation.BottomNavigationView

internal class HomeNavItemListener(val activity: HomeActivity) : BottomNavigationView.OnNavigationItemSelectedListener
{
    override fun onNavigationItemSelected(item: MenuItem): Boolean
    {
        val bottomBar = activity.findViewById<BottomNavigationView>(R.id.mainBottomBar)!!
        // Re-tapping the tab that is already selected skips every step below. Item ids double as
        // page keys for the navigator.
        if (bottomBar.selectedItemId != item.itemId)
        {
            activity.getNavigator().selectPage(item.itemId)
            BottomBarAnimator.reset()
            if (item.itemId == R.id.main_tab_home)
            {
                BottomBarAnimator.animateBar(activity.findViewById(R.id.mainBottomBar)!!, true)
                AppBus.postShowMiddle(0);
            }
            else
            {
                BottomBarAnimator.animateBar(activity.findViewById(R.id.mainBottomBar)!!, false)
                AppBus.postShowMiddle(1);
            }
        }

        // Returning true tells the bar to show the tapped item as selected, including on a repeat
        // tap.
        return true
    }
}
