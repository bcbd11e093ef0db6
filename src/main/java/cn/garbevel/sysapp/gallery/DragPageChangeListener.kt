/*
 * Copies the selected page index and the ViewPager scroll state into the drag pager, so it can
 * tell which page it shows and whether paging is underway.
 */
package cn.garbevel.sysapp.gallery

import androidx.viewpager.widget.ViewPager

class DragPageChangeListener(private val pager: DragViewPager) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        pager.currentIndex = position
    }

    override fun onPageScrollStateChanged(state: Int) {
        pager.scrollMode = state
    }
}
