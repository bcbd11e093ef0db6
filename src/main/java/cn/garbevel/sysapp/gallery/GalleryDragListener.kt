/*
 * Turns drag-pager gestures into activity actions. Tap and drag-dismiss close the gallery: in
 * wrapper mode with a false result, otherwise with the exit animation.
 */
package cn.garbevel.sysapp.gallery

import android.view.View
import com.app.base.widget.dialog.BaseTipsManager

class GalleryDragListener(private val activity: GalleryActivity) : DragViewPager.DragListener {

    override fun onTap() {
        if (activity.isWrapper()) {
            activity.finishWithResult(false)
        } else
            activity.finishWithAnimation(null)
    }

    override fun onLongPress(index: Int) {
        if (!activity.isWrapper()) {
            // A long press on a valid index offers a download only when the gallery allows it and
            // the activity is still alive. Otherwise it shows a centred message that names the
            // media as a video (Type 0) or a picture.
            if (index < activity.galleryInfo.mixMedias.size) {
                val msg = if (activity.galleryInfo.mixMedias[index].Type == 0) "视频" else "图片"
                if (activity.galleryInfo.canDownload) {
                    if (activity.isDestroyed || activity.isFinishing) return
                    activity.showDownload(index)
                } else {
                    BaseTipsManager.showCenterMessage("此${msg}不支持下载")
                }
            }
        }
    }

    override fun onDragDismiss(view: View?) {
        if (activity.isWrapper())
            activity.finishWithResult(false)
        else
            activity.finishWithAnimation(view)
    }
}
