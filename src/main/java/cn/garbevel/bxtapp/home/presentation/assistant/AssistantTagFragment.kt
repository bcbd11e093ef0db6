/*
 * Shows the assistant tab, where a collapsing header sits above a tag ViewPager. setUpView reads
 * the stored common_config, loads its personal_bg image into the top header when it is present,
 * collapses the assistant item when the header is tapped, and registers offsetChangedListener on
 * the app bar. The generated Hilt base class asks this fragment for the ViewPager, the scroll
 * range and the default tab. Each lookup goes through requireView, so these methods work only
 * while the fragment's view exists.
 */
package cn.garbevel.bxtapp.home.presentation.assistant

import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.ViewPager
import cn.garbevel.bxtapp.data.model.ConfigData
import cn.garbevel.bxtapp.main.R
import com.android.base.imageloader.ImageLoaderHolder
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AssistantTagFragment : Hilt_AssistantTagFragment() {

    override fun getViewContent() = R.layout.fragment_assistant_tab

    override fun getViewPager(): ViewPager = requireView().findViewById(R.id.tagViewPager)!!


    override fun setUpView() {
        super.setUpView()
        // If nothing is stored under common_config, configData is null and the header image is
        // left unchanged.
        val configData = AppContext.storageManager.stableStorage()
                .get<ConfigData?>("common_config", ConfigDataTypeToken().type)
        configData?.appView?.apply {
            // takeUnless filters out both null and empty strings, so no load starts with a blank
            // URL.
            personal_bg.takeUnless { it.isNullOrEmpty() }?.apply {
                ImageLoaderHolder.getImageLoader().displayUrl(requireView().findViewById<ImageView>(R.id.ivTop)!!, this)
            }
        }

        ViewUtils.onClick(requireView().findViewById<ConstraintLayout>(R.id.clTopHead)!!) {
            collapseAssistantItem()
        }
        requireView().findViewById<AppBarLayout>(R.id.assistantAppBar)!!.addOnOffsetChangedListener(offsetChangedListener)
    }

    override fun getDefaultTabType() = 0

    override val pageName get() = "assistantPage"

    /**
     * Uses the collapsing toolbar's current height, which is 0 until the view has been laid out.
     */
    override fun getScrollRange() = requireView().findViewById<CollapsingToolbarLayout>(R.id.coll)!!.height

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
