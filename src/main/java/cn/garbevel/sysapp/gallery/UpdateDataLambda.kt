package cn.garbevel.sysapp.gallery

import cn.garbevel.bxtapp.aichat.newImageDetailFragment
import com.android.sdk.mediaselector.common.MediaUtils
import com.app.base.AppContext
import com.app.base.data.api.MixMedia
import com.bilibili.boxing.model.entity.BaseMedia

/**
 * Replaces each entry in adapter.items with a detail fragment for the same position. The list
 * argument is not read.
 */
internal class UpdateDataLambda(private val adapter: ImagePagerAdapter) :
    (List<Any?>) -> Unit {
    override fun invoke(list: List<Any?>) {
        val fragments = ArrayList<ImageDetailFragment>()
        for (item in adapter.items.withIndex()) {
            var fragment: ImageDetailFragment? = null
            // BaseMedia uses its absolute path with an empty thumbnail. Any other item is cast to
            // MixMedia and throws if it is not one.
            if (item.value is BaseMedia) {
                fragment = newImageDetailFragment(
                    MediaUtils.getAbsolutePath(
                        AppContext.context,
                        (item.value as BaseMedia).uri
                    ), "", item.index
                ).apply {
                    dragListener = adapter.pager.listener
                }
            } else {
                fragment = newImageDetailFragment(
                    (item.value as MixMedia).uri.toString(),
                    (item.value as MixMedia).thumbUri.toString(),
                    item.index
                ).apply {
                    dragListener = adapter.pager.listener
                }
            }
            fragment?.let { fragments.add(it) }
        }
        adapter.items = fragments
    }

}
