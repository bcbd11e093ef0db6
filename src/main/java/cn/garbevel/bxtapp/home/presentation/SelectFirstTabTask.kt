/*
 * Runnable that selects the leftmost tab. requireView throws IllegalStateException if the fragment
 * has no view yet.
 */
package cn.garbevel.bxtapp.home.presentation

import cn.garbevel.bxtapp.main.R
import cn.garbevel.bxtapp.widget.tablayout.SlidingTabLayout

internal class SelectFirstTabTask(private val fragment: BaseTagFragment) : Runnable
{
    override fun run()
    {
        fragment.requireView().findViewById<SlidingTabLayout>(R.id.tabItems)!!.currentTab = 0
    }
}
