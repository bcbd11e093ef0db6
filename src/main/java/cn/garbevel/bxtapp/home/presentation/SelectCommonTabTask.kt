/*
 * Runnable that moves the current tab, inserts a 常用 tab with key common at position 0, then
 * refreshes the tab strip.
 */
package cn.garbevel.bxtapp.home.presentation

import cn.garbevel.bxtapp.main.R
import cn.garbevel.bxtapp.widget.tablayout.SlidingTabLayout

internal class SelectCommonTabTask(private val fragment: BaseTagFragment) : Runnable
{
    override fun run()
    {
        val t = fragment.requireView().findViewById<SlidingTabLayout>(R.id.tabItems)!!
        // The target is one past the tab count, so four tabs gives 5. It is set before the insert.
        t.currentTab = fragment.requireView().findViewById<SlidingTabLayout>(R.id.tabItems)!!.tabCount + 1

        fragment.insertTab(
            "常用",
            "common",
            0
        )

        // Refreshing after insertTab lets the strip redraw with the added title.
        fragment.requireView().findViewById<SlidingTabLayout>(R.id.tabItems)!!.notifyDataSetChanged()
    }
}
