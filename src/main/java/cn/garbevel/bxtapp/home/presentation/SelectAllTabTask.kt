/*
 * Runnable that selects the tab titled 全部 in the fragment's tab strip.
 */
package cn.garbevel.bxtapp.home.presentation

import cn.garbevel.bxtapp.main.R
import cn.garbevel.bxtapp.widget.tablayout.SlidingTabLayout

internal class SelectAllTabTask(private val fragment: BaseTagFragment) : Runnable
{
    override fun run()
    {
        // If no title matches, indexOf yields -1, and that value is passed on as is.
        var index = fragment.titles.indexOf("全部")
        fragment.requireView().findViewById<SlidingTabLayout>(R.id.tabItems)!!.setCurrentTab(index)
    }
}
