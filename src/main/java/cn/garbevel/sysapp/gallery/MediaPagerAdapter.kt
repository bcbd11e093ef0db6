/*
 * Pages a list of media items through a DragViewPager, creating each detail fragment only when the
 * pager asks for its position rather than keeping a list of them. The page count follows the media
 * list directly, and every fragment it creates gets the pager's drag listener.
 */
package cn.garbevel.sysapp.gallery

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter
import cn.garbevel.bxtapp.aichat.newImageDetailFragment
import com.android.sdk.mediaselector.common.MediaUtils
import com.app.base.AppContext
import com.app.base.data.api.MixMedia
import com.bilibili.boxing.model.entity.BaseMedia

class MediaPagerAdapter(fm: FragmentManager, private val mMedias: List<Any>, private val mPager: DragViewPager)
    : FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return mMedias.size
    }

    override fun getItem(position: Int): Fragment {
        val media = mMedias[position]
        // A BaseMedia is shown from its absolute file path with an empty thumbnail; anything else
        // is cast to MixMedia, which throws for any other type.
        val fragment =
            if (media is BaseMedia) {
                newImageDetailFragment(MediaUtils.getAbsolutePath(AppContext.context, media.uri), "", position)
                .apply {
                    dragListener = mPager.listener
                }
            } else {
                newImageDetailFragment((media as MixMedia).getUri().toString(), media.getThumbUri().toString(), position)
                    .apply {
                        dragListener = mPager.listener
                    }
            }
        return fragment
    }

    override fun getItemPosition(`object`: Any): Int {
        return PagerAdapter.POSITION_NONE
    }
}
