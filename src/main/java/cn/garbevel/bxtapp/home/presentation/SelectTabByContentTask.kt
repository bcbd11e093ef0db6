/*
 * Runnable that selects a tab index computed from which special titles the fragment holds.
 */
package cn.garbevel.bxtapp.home.presentation

import cn.garbevel.bxtapp.main.R
import cn.garbevel.bxtapp.widget.tablayout.SlidingTabLayout

internal class SelectTabByContentTask(private val fragment: BaseTagFragment) : Runnable
{
    override fun run()
    {
        // Counts how many of 常用 and 全部 are present. Both give 2, one alone gives 1, neither gives
        // 0.
        var index = 0
        if (fragment.titles.contains("常用"))
        {
            index = 1
        }
        if (fragment.titles.contains("全部"))
        {
            index += 1
        }

        fragment.requireView().findViewById<SlidingTabLayout>(R.id.tabItems)!!.setCurrentTab(index)
    }
}
