/*
 * Observes a value that is cast to Int and drives the home activity's middle menu and its home
 * icon. Because of the unchecked cast, a non-null value that is not an Int throws
 * ClassCastException. Null and codes other than 0, 1 or 2 leave the views untouched. Every view
 * lookup uses !!, so the activity layout must contain ivMenuHome, and qmMiddleMenu for codes 0 and
 * 1.
 */
package cn.garbevel.bxtapp.home

import androidx.lifecycle.Observer

import cn.garbevel.bxtapp.main.R
import cn.garbevel.bxtapp.widget.BottomBarAnimator

import com.android.base.imageloader.ImageLoaderHolder
import com.android.base.imageloader.ImageSource
import com.android.base.utils.android.views.ViewUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout

internal class MenuIconObserver<T>(private val activity: HomeActivity) : Observer<T?>
{
    override fun onChanged(t: T?)
    {
        // State codes: 0 shows the middle menu, 1 hides it, 2 only resets the icon
        val value = t as Int?
        if (value == null || value != 0)
        {
            if (value == null || value != 2)
            {
                // Unknown codes such as 3, and null, fail this test and fall through to the return
                // with no change.
                if (value != null && value == 1)
                {
                    var imageLoader = ImageLoaderHolder.getImageLoader()
                    imageLoader.displayRequest(activity.findViewById(R.id.ivMenuHome)!!,
                        ImageSource.ofResource(R.drawable.icon_menu_home))
                    val layout = activity.findViewById<QMUIRoundLinearLayout>(R.id.qmMiddleMenu)!!
                    ViewUtils.hide(layout)
                }
            }
            else
            {
                var imageLoader = ImageLoaderHolder.getImageLoader()
                imageLoader.displayRequest(activity.findViewById(R.id.ivMenuHome)!!,
                    ImageSource.ofResource(R.drawable.icon_menu_home))
            }
            return
        }
        val layout = activity.findViewById<QMUIRoundLinearLayout>(R.id.qmMiddleMenu)!!
        ViewUtils.show(layout)
        var imageLoader = ImageLoaderHolder.getImageLoader()
        imageLoader.displayRequest(activity.findViewById(R.id.ivMenuHome)!!,
            ImageSource.ofResource(R.drawable.icon_menu_home))
        // Only the show path animates the icon. The hide and reset paths just swap the drawable.
        BottomBarAnimator.animateIcon(activity.findViewById(R.id.ivMenuHome)!!)
    }
}
