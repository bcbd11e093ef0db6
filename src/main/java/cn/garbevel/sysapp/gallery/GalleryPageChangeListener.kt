/*
 * Keeps the activity in step with the page the user has moved to. Scroll callbacks are only
 * logged. On each selection it stores the position, refreshes the indicator, posts the index on
 * the app's event hub and, in wrapper mode, resets the toolbar's selection icon.
 */
package cn.garbevel.sysapp.gallery

import androidx.viewpager.widget.ViewPager
import app.log.AppLogger
import com.app.base.AppContext
import com.app.base.R
import com.app.base.widget.AppNavigationBar

class GalleryPageChangeListener(private val activity: GalleryActivity)
    : ViewPager.OnPageChangeListener {
    override fun onPageScrollStateChanged(state: Int) {
        AppLogger.log("onPageScrollStateChanged:$state")
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        AppLogger.log("onPageScrolled:$position")
    }

    override fun onPageSelected(position: Int) {
        AppLogger.log("onPageSelected:$position")
        activity.position = position
        activity.refreshIndicator()
        AppContext.context.singleEventHub.postEvent(position)
        if (activity.isWrapper()) {
            // A selected page shows the checked icon. An unselected page shows the unchecked icon
            // only while canSelectMore is true; otherwise the icon is hidden, so no new pick can
            // be started from it.
            if (activity.isSelected(position)) {
                activity.findViewById<AppNavigationBar>(R.id.commonGalleryToolbar)!!.setRightIcon(R.drawable.ic_boxing_checked)
                activity.findViewById<AppNavigationBar>(R.id.commonGalleryToolbar)!!.setRightVisible(true)
            } else if (activity.canSelectMore()) {
                activity.findViewById<AppNavigationBar>(R.id.commonGalleryToolbar)!!.setRightVisible(true)
                activity.findViewById<AppNavigationBar>(R.id.commonGalleryToolbar)!!.setRightIcon(R.drawable.ic_boxing_unchecked)
            } else {
                activity.findViewById<AppNavigationBar>(R.id.commonGalleryToolbar)!!.setRightVisible(false)
            }
        }
    }
}
