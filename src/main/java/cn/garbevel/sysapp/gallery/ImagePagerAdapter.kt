/*
 * Pages a list of media items through a DragViewPager by building one detail fragment per item up
 * front and keeping them in a list that backs the page count. A BaseMedia is shown from its
 * absolute file path with no thumbnail. Any other item is cast to MixMedia and shown from its uri
 * and thumb uri. Every fragment gets the pager's drag listener.
 */
package cn.garbevel.sysapp.gallery

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import cn.garbevel.bxtapp.aichat.ifNotEmpty
import cn.garbevel.bxtapp.aichat.newImageDetailFragment
import com.android.sdk.mediaselector.common.MediaUtils
import com.app.base.AppContext
import com.app.base.data.api.MixMedia
import com.bilibili.boxing.model.entity.BaseMedia

class ImagePagerAdapter(fm: FragmentManager, internal val mMedias: List<Any>, internal val mPager: DragViewPager)
    : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    private val fragments = arrayListOf<Fragment>()

    init {
        // The adapter is attached while the fragment list is still empty, so the pager first sees
        // a count of zero; updateData then fills the list and notifies the pager.
        mPager.adapter = this
        mMedias.ifNotEmpty {
            val list = arrayListOf<Fragment>()
            mMedias.forEachIndexed { index, media ->
                val fragment = if (media is BaseMedia) {
                    newImageDetailFragment(MediaUtils.getAbsolutePath(AppContext.context, media.uri), "", index)
                } else {
                    val mixMedia = media as MixMedia
                    newImageDetailFragment(mixMedia.getUri().toString(), mixMedia.getThumbUri().toString(), index)
                }
                fragment.dragListener = mPager.listener
                list.add(fragment)
            }
            updateData(list)
        }
    }

    internal fun updateData(list: List<Fragment>) {
        fragments.clear()
        fragments.addAll(list)
        notifyDataSetChanged()
    }

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getItemPosition(`object`: Any): Int {
        // POSITION_NONE makes the pager drop and rebuild every page on each notifyDataSetChanged.
        return PagerAdapter.POSITION_NONE
    }
}
