/*
 * Points the shared-element transition at the page now shown. It replaces any mapping with that
 * view under a fixed name, and leaves the mapping unchanged when there is no current view.
 */
package cn.garbevel.sysapp.gallery

import android.app.SharedElementCallback
import android.view.View
import com.app.base.R

class GallerySharedElementCallback(private val activity: GalleryActivity) : SharedElementCallback() {

    override fun onMapSharedElements(names: MutableList<String>?, sharedElements: MutableMap<String, View>) {
        val dragView = activity.findViewById<DragViewPager>(R.id.dragPager)!!
        val currentView = dragView.getCurrentView()
        currentView?.let {
            sharedElements.clear()
            sharedElements.put("transition_animation_photos", it)
        }
    }
}
