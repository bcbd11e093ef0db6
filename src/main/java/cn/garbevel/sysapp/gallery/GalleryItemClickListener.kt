/*
 * Handles the gallery's buttons, with mode choosing the action. Mode 0 closes the gallery, and
 * mode 1 downloads the current item. In wrapper mode, mode 2 toggles selection of the current item
 * in activity.selectedMedias. It then updates the toolbar check icon and the complete button's
 * alpha, enabled state and count. Outside wrapper mode, mode 2 opens the download dialog.
 */
package cn.garbevel.sysapp.gallery

import android.text.TextUtils
import android.view.View
import android.widget.Button
import com.android.sdk.mediaselector.common.MediaUtils
import com.app.base.R
import com.app.base.widget.AppNavigationBar
import com.bilibili.boxing.model.entity.BaseMedia
import com.bilibili.boxing.model.entity.impl.VideoMedia
import com.bilibili.boxing_impl.parser.ParseCache
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.Utils
import com.tencent.mmkv.MMKV

class GalleryItemClickListener(private val mode: Int,
                               private val activity: GalleryActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> {
                if (activity.isWrapper()) {
                    activity.finishWithResult(false)
                } else {
                    activity.finishWithAnimation(null)
                }
            }
            1 -> {
                activity.downloadMedia(activity.position)
            }
            2 -> {
                if (activity.isWrapper()) {
                    // Acts only when the current position indexes an item, so a stale position
                    // does nothing.
                    if (activity.position < activity.mediaItems.size) {
                        val isSelected = activity.isSelected(activity.position)
                        val baseMedia = activity.mediaItems[activity.position] as BaseMedia
                        if (isSelected) {
                            activity.selectedMedias.remove(baseMedia)
                        } else {
                            // Only videos are checked before they are added. A video is refused
                            // with a toast if it is over 500 × 1024 × 1024 = 524,288,000 bytes or
                            // longer than 30 × 60 × 1000 = 1,800,000 ms.
                            if (baseMedia is VideoMedia) {
                                if (baseMedia.size > 500 * 1024 * 1024) {
                                    activity.showToast("视频大小超过500M，不支持上传")
                                    return
                                }
                                if (baseMedia.durationLong > 30 * 60 * 1000) {
                                    activity.showToast("视频时长超过30分钟，不支持上传")
                                    return
                                }
                                try {
                                    val filePath = MediaUtils.getAbsolutePath(Utils.getApp(), baseMedia.uri)
                                    val mmkv = MMKV.defaultMMKV()!!
                                    // Looks up a cached parse result stored under "KEY_" plus the
                                    // file's absolute path. A record with a negative state blocks
                                    // selection. If there is no record, or the lookup throws, the
                                    // exception is printed and the video is still added.
                                    val configString = mmkv.decodeString("KEY_$filePath")
                                    if (!TextUtils.isEmpty(configString)) {
                                        val config = GsonUtils.fromJson(configString, ParseCache::class.java)
                                        if (config != null && config.state < 0) {
                                            try {
                                                activity.showToast("此视频播放时可能异常，不能选择")
                                                return
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            activity.selectedMedias.add(baseMedia)
                        }
                        // Set only now, so a video refused above keeps its unselected flag.
                        baseMedia.isSelected = !isSelected
                        // The count is taken after the add or remove, so it already includes this
                        // click.
                        val count = activity.selectedMedias.size
                        if (!isSelected) {
                            activity.findViewById<AppNavigationBar>(R.id.commonGalleryToolbar)!!
                                    .setRightIcon(R.drawable.ic_boxing_checked)
                            activity.findViewById<Button>(R.id.btnComplete)!!.alpha = 1.0f
                            activity.findViewById<Button>(R.id.btnComplete)!!.isEnabled = true
                        } else {
                            activity.findViewById<AppNavigationBar>(R.id.commonGalleryToolbar)!!
                                    .setRightIcon(R.drawable.ic_boxing_unchecked)
                            // Deselecting turns the complete button off only when no selection is
                            // left. Selecting always turns it on, because there is then at least
                            // one item.
                            if (activity.selectedMedias.isEmpty()) {
                                activity.findViewById<Button>(R.id.btnComplete)!!.alpha = 0.5f
                                activity.findViewById<Button>(R.id.btnComplete)!!.isEnabled = false

                            } else {
                                activity.findViewById<Button>(R.id.btnComplete)!!.alpha = 1.0f
                                activity.findViewById<Button>(R.id.btnComplete)!!.isEnabled = true
                            }
                        }
                        // The label shows the count only when something is selected and the limit
                        // is not exactly one. For example, 3 selected with maxSelectCnt 9 shows
                        // the count 3, while a single-pick gallery always shows the plain label.
                        activity.findViewById<Button>(R.id.btnComplete)!!
                                .text = if (count > 0) if (activity.galleryWrapper!!.maxSelectCnt != 1) "完成($count)"
                        else "完成"
                        else "完成"
                    }
                } else {
                    activity.showDownload(activity.position)
                }
            }
        }
    }
}
