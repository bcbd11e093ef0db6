/*
 * Works as a function value that rebuilds the pager pages from adapter.mMedias and hands them to
 * updateData. Each fragment gets the pager listener as it is at call time, so a listener set on
 * the pager later does not reach fragments already built.
 */
package cn.garbevel.sysapp.gallery

import cn.garbevel.bxtapp.aichat.newImageDetailFragment
import com.android.sdk.mediaselector.common.MediaUtils
import com.app.base.AppContext
import com.app.base.data.api.MixMedia
import com.bilibili.boxing.model.entity.BaseMedia

/**
 * Replaces the adapter's pages with a detail fragment for each of its medias, at the same position.
 * The list argument is not read.
 */
internal class UpdateDataLambda(private val adapter: ImagePagerAdapter) :
    (List<Any?>) -> Unit {
    override fun invoke(list: List<Any?>) {
        val fragments = ArrayList<ImageDetailFragment>()
        for (item in adapter.mMedias.withIndex()) {
            var fragment: ImageDetailFragment? = null
            // BaseMedia entries resolve their uri to an absolute path and get an empty thumbnail
            // url. Every other entry is cast to MixMedia, so null or any other type throws.
            if (item.value is BaseMedia) {
                fragment = newImageDetailFragment(
                    MediaUtils.getAbsolutePath(
                        AppContext.context,
                        (item.value as BaseMedia).uri
                    ), "", item.index
                ).apply {
                    dragListener = adapter.mPager.listener
                }
            } else {
                fragment = newImageDetailFragment(
                    (item.value as MixMedia).getUri().toString(),
                    (item.value as MixMedia).getThumbUri().toString(),
                    item.index
                ).apply {
                    dragListener = adapter.mPager.listener
                }
            }
            fragment?.let { fragments.add(it) }
        }
        adapter.updateData(fragments)
    }

}
