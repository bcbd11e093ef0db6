/*
 * Opens GalleryActivity when an image in AIDrawDetailFragment's adapter is tapped. It passes every
 * adapter item converted to MixMedia, starts at the tapped position and enables downloading.
 */
package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import android.app.Activity
import cn.garbevel.bxtapp.home.presentation.creator.data.ImageData
import cn.garbevel.bxtapp.home.presentation.creator.data.toMixMedia
import cn.garbevel.sysapp.gallery.GalleryActivity
import com.app.base.data.api.MixMedia

class GalleryPreviewListener(
    private val fragment: AIDrawDetailFragment
) : AIDrawDetailFragment.ImageItemAdapter.OnImageClickListener {
    override fun onItemClick(position: Int, mData: ImageData) {
        fragment.run {
            val itemAdapter = imageItemAdapter.getItems()
            // mapTo keeps the adapter order, so the tapped position points to the same image in
            // the gallery; for example, position 2 starts the gallery on the third item.
            val mediaList = itemAdapter.mapTo(ArrayList<MixMedia>()) { it.toMixMedia() }
            GalleryActivity
                .Builder()
                .apply {
                    setMediaList(mediaList)
                    setPosition(position)
                    setCanDownload(true)
                }
                .start(requireActivity())
        }
    }
}
