/*
 * Hosts the creator tabs under a header that can collapse, above the tagViewPager. setUpView loads
 * the header image from the cached common_config entry, collapses the header when it is tapped,
 * and attaches the base class's offset listener to the app bar. getScrollRange reports the height
 * of the coll view.
 */
package cn.garbevel.bxtapp.home.presentation.creator

import androidx.viewpager.widget.ViewPager
import cn.garbevel.bxtapp.data.model.ConfigData
import cn.garbevel.bxtapp.main.R
import com.android.base.imageloader.ImageLoaderHolder
import com.android.base.utils.android.views.click
import com.app.base.AppContext
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.android.synthetic.main.fragment_creator_tab.*

@AndroidEntryPoint
class CreatorTabFragment : Hilt_CreatorTabFragment() {
    override fun getViewContent(): Any {
        return R.layout.fragment_creator_tab
    }

    override fun getScrollRange(): Int {
        return coll.height
    }

    override fun setUpView() {
        super.setUpView()
        // If no config is cached or creation_bg is null or empty, the header image is left
        // untouched.
        val configs: ConfigData? = AppContext.storageManager.stableStorage().get<ConfigData?>("common_config",
            ConfigData::class.java)
        if (configs != null) {
            val creationBg = configs.appView?.creation_bg
            if (!creationBg.isNullOrEmpty()) {
                ImageLoaderHolder.getImageLoader().displayUrl(ivCreateTop, creationBg)
            }
        }

        clTopHead.click {
            collapseAssistantItem()
        }

        creatorAppBar.addOnOffsetChangedListener(offsetChangedListener)
    }

    override fun getViewPager(): ViewPager {
        return tagViewPager
    }

    override fun getDefaultTabType(): Int {
        // Tab type 1 is the one selected by default.
        return 1
    }

    override val pageName: String get() {
        return "creatorPage"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
