package com.android.base.listener

import com.google.android.material.tabs.TabLayout

/**
 * A tab listener where only the callbacks of interest need overriding.
 */
abstract class SimpleTabSelectedListener : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab) {}
    override fun onTabUnselected(tab: TabLayout.Tab) {}
    override fun onTabReselected(tab: TabLayout.Tab) {}
}
