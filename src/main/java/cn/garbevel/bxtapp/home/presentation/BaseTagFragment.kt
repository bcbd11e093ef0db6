/*
 * Builds a swipeable tag bar over a ViewPager that shows either creator pages or assistant pages,
 * depending on the tab type the subclass supplies. Tags come from stored config: "tag_list_config"
 * when the user is logged in, otherwise "common_config". For logged-out users the "common" and
 * "custom" keys are filtered out. Util.buildTabFragments then works from those tags, the fragments
 * list and the titles list, and setupPager binds them to a fresh TabPagerAdapter and the
 * SlidingTabLayout. AppBus events for login, logout, tag updates, tab removal and added assistants
 * edit or rebuild these shared lists, then post delayed tasks to the tab layout. An app-bar offset
 * listener switches the status bar color whenever the header collapses or expands.
 */
package cn.garbevel.bxtapp.home.presentation

import cn.garbevel.bxtapp.aichat.dpToPx
import cn.garbevel.bxtapp.utils.isAccountReady
import app.log.AppLogger
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import cn.garbevel.bxtapp.AppNavigator
import cn.garbevel.bxtapp.bus.AppBus
import cn.garbevel.bxtapp.data.model.ConfigData
import cn.garbevel.bxtapp.data.model.CreatorTag
import cn.garbevel.bxtapp.home.presentation.assistant.AssistantFragment
import cn.garbevel.bxtapp.home.presentation.creator.CreatorFragment
import cn.garbevel.bxtapp.home.util.Util
import cn.garbevel.bxtapp.main.R
import cn.garbevel.bxtapp.widget.tablayout.SlidingTabLayout
import cn.garbevel.bxtapp.widget.tablayout.TabPagerAdapter
import com.android.base.app.fragment.BaseFragment
import com.android.base.utils.android.immersive.ImmersiveUtils
import com.android.base.utils.android.views.ViewUtils
import com.google.gson.reflect.TypeToken
import com.app.base.AppContext
import com.google.android.material.appbar.AppBarLayout
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Subclasses supply the pager, the app bar's total scroll range and the starting tab type.
 * setupPager is the only place dataPagerAdapter is assigned, so insertTab and removeTab depend on
 * an earlier load having found config.
 */
abstract class BaseTagFragment : BaseFragment() {

    /**
     * Used for the account check, the top entry, search and the article or assistant screens.
     */
    @Inject
    lateinit var mainNavigator: AppNavigator

    abstract fun getViewPager(): ViewPager

    /**
     * Compared with the AppBarLayout offset to detect the fully collapsed state.
     */
    abstract fun getScrollRange(): Int

    abstract fun getDefaultTabType(): Int

    // 1 = creator tabs, 0 = assistant tabs
    private var tabType = 1

    /**
     * Handed to each new TabPagerAdapter together with titles, and read by index in
     * collapseAssistantItem.
     */
    private val fragments: ArrayList<Fragment> = ArrayList()

    /**
     * Looked up by tab text ("全部", "我的", "常用") to find positions and to decide whether a tab
     * already exists.
     */
    val titles: ArrayList<String> = ArrayList()

    /**
     * Holds the tags loaded for the current tab type; insertTab and removeTab edit it alongside
     * the adapter.
     */
    private val tags: ArrayList<CreatorTag> = ArrayList()

    private lateinit var dataPagerAdapter: TabPagerAdapter

    /**
     * Remembers the last state so the status bar color only changes on a transition, not on every
     * offset callback.
     */
    private var appBarCollapsed = false

    /**
     * Ensures only the first successful assistant load auto-scrolls to the "全部" tab.
     */
    private var firstLoad = true

    // set when the top entry was clicked before login; opened once login succeeds
    private var pendingTopEntry = false

    /**
     * Public so the hosting layout can register it on its AppBarLayout.
     */
    val offsetChangedListener: AppBarLayout.OnOffsetChangedListener = object : AppBarLayout.OnOffsetChangedListener {
        override fun onOffsetChanged(layout: AppBarLayout, offset: Int) {
            when {
                // The offset runs from 0 when fully expanded to minus the scroll range when
                // collapsed. For example, a range of 300 with an offset of -300 sums to 0 and
                // marks the bar collapsed.
                getScrollRange() + offset == 0 -> {
                    if (!appBarCollapsed) {
                        appBarCollapsed = true
                        updateStatusBarColor()
                    }
                }
                // Any other offset while the bar is marked collapsed means it has started
                // expanding again, such as an offset of -120 after a collapse.
                appBarCollapsed -> {
                    appBarCollapsed = false
                    updateStatusBarColor()
                }
            }
        }
    }

    private fun selectMineTab() {
        // Places "我的" right after "全部". If "全部" is missing, indexOf gives -1, so the tab goes in
        // at index 0.
        insertTab(
            tabName = "我的",
            tabValue = "custom",
            index = titles.indexOf("全部") + 1
        )
        val tabLayout = requireView().findViewById<SlidingTabLayout>(R.id.tabItems)!!
        tabLayout.notifyDataSetChanged()
        // The delay lets the tab layout rebuild its tabs before SelectTabByContentTask runs.
        tabLayout.postDelayed(SelectTabByContentTask(this), 300L)
    }

    /**
     * A tag is added only when no tag with the same key exists, but a page is always added to the
     * adapter. The same index is used for both lists.
     */
    internal fun insertTab(tabName: String, tabValue: String, index: Int) {
        val existingTag = tags.firstOrNull { it.k == tabValue }
        if (existingTag == null) {
            tags.add(index, CreatorTag(tabValue, tabName))
        }
        if (tabType == 1) {
            val creatorFragment = CreatorFragment.newInstance(tabValue)
            dataPagerAdapter.addPage(creatorFragment, tabName, index)
        } else {
            val assistantFragment = AssistantFragment.newInstance(tabValue, tabName)
            dataPagerAdapter.addPage(assistantFragment, tabName, index)
        }
    }

    /**
     * When logged in, this returns the live tags list itself rather than a copy.
     */
    private fun getAvailableTags(): ArrayList<CreatorTag> {
        if (!AppContext.appDataSource.userLogined()) {
            val assistantTags = ArrayList<CreatorTag>()
            tags.forEach { tag ->
                if (tag.k != "common" && tag.k != "custom") {
                    assistantTags.add(tag)
                }
            }
            val filteredTags = ArrayList<CreatorTag>()
            if (assistantTags.isNotEmpty()) {
                filteredTags.addAll(assistantTags)
            }
            return filteredTags
        }
        return tags
    }

    private fun setupPager(reset: Boolean) {
        // A new adapter is built on every call, replacing the pager's previous adapter.
        dataPagerAdapter = TabPagerAdapter(childFragmentManager, titles, fragments)
        getViewPager().adapter = dataPagerAdapter
        if (titles.isNotEmpty()) {
            if (reset) {
                // With reset, the tab layout refreshes its tabs before being rebound to the pager.
                requireView().findViewById<SlidingTabLayout>(R.id.tabItems)!!.notifyDataSetChanged()
            }
            val tabLayout = requireView().findViewById<SlidingTabLayout>(R.id.tabItems)!!
            tabLayout.setIndicatorGravity(48)
            tabLayout.setViewPager(getViewPager())
            // Keeps every page alive off screen, so switching tabs does not recreate fragments.
            getViewPager().offscreenPageLimit = titles.size
        }
    }

    private fun clearTabs() {
        try {
            tags.clear()
            fragments.clear()
            titles.clear()
        } catch (e: Exception) {
            AppLogger.log("error: $e")
        }
    }

    /**
     * Clears the adapter's pages before emptying the lists so the two stay in step, then reloads
     * from "tag_list_config".
     */
    private fun reloadTags() {
        if (::dataPagerAdapter.isInitialized) {
            dataPagerAdapter.clearPages()
        }
        clearTabs()
        loadTagList()
    }

    /**
     * Rebuilds from "common_config" regardless of login state, then posts SelectFirstTabTask after
     * one second.
     */
    private fun reloadTagsAndRefresh() {
        if (::dataPagerAdapter.isInitialized) {
            dataPagerAdapter.clearPages()
        }
        clearTabs()
        loadTagsFromConfig()
        requireView().findViewById<SlidingTabLayout>(R.id.tabItems)!!
            .postDelayed(SelectFirstTabTask(this), 1000L)
    }

    override fun initScale(view: View, bundle: Bundle?) {
        super.initScale(view, bundle)
        // Must come before setUpView, which branches on tabType for the label and the loading
        // path.
        tabType = getDefaultTabType()
        setUpView()
    }

    override fun onPostInit() {
        // Bus payloads are cast to Number here, to String for removal, and to Boolean for login
        // and tag updates; other payload types would throw.
        AppBus.channel<Any>("receive_item_click").observe(this, Observer { item ->
            val clickedTabType = (item as Number).toInt()
            // Acts only for a logged-in user, on the matching tab type, and only while no "常用" tab
            // exists yet.
            if (AppContext.appDataSource.userLogined() && tabType == clickedTabType && !titles.contains("常用")) {
                lifecycleScope.launch {
                    delay(1000L)
                    requireView().findViewById<SlidingTabLayout>(R.id.tabItems)!!
                        .postDelayed(SelectCommonTabTask(this@BaseTagFragment), 500L)
                }
            }
        })
        AppBus.channel<Any>("receive_remove_tab").observe(this, TabEventObserver.create(TabEventObserver.CAT_REMOVE_TAB, this))
        AppBus.observeAddAssistant().observe(this, Observer { select ->
            if (tabType != 1) {
                lifecycleScope.launch {
                    delay(300L)
                    if (titles.contains("我的")) {
                        val mineIndex = titles.indexOf("我的")
                        requireView().findViewById<SlidingTabLayout>(R.id.tabItems)!!.scrollToTab(mineIndex)
                    } else {
                        selectMineTab()
                    }
                }
            }
        })
        AppBus.observeLogout().observe(this, TabEventObserver.create(TabEventObserver.CAT_LOGIN, this))
        AppBus.observeUserLogin().observe(this, Observer {
            // Opens the entry tapped before login, after a short delay. The flag is cleared at
            // once so a later login does not open it again.
            if (pendingTopEntry) {
                lifecycleScope.launchWhenCreated {
                    delay(300L)
                    openTopEntry()
                }
                pendingTopEntry = false
            }
            reloadTags()
        })
        AppBus.channel<Any>("receive_tags_update").observe(this, TabEventObserver.create(TabEventObserver.CAT_TAGS_UPDATE, this))
    }

    /**
     * If no stored tag config exists, nothing is loaded. If the config holds no tags of this type,
     * loading falls back to "common_config".
     */
    private fun loadTagList(reset: Boolean = false) {
        val tagConfig = AppContext.storageManager.stableStorage()
            .get<ConfigData?>("tag_list_config", TagConfigCache().type)
        if (tagConfig != null) {
            if (tabType == 1) {
                tags.addAll(tagConfig.tags)
            } else {
                tags.addAll(tagConfig.assistantTags)
            }
            if (tags.isEmpty()) {
                loadTagsFromConfig()
            } else {
                Util.buildTabFragments(getAvailableTags(), fragments, titles, tabType)
                setupPager(reset)
                if (firstLoad && tabType == 0) {
                    firstLoad = false
                    val allIndex = titles.indexOf("全部")
                    // An index of 0 is already shown, so scrolling is needed only for a later
                    // position.
                    if (allIndex > 0) {
                        lifecycleScope.launch {
                            delay(50L)
                            requireView().findViewById<SlidingTabLayout>(R.id.tabItems)!!
                                .scrollToTab(allIndex)
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads the common config. setupPager is always called with reset false here.
     */
    private fun loadTagsFromConfig() {
        val config = AppContext.storageManager.stableStorage()
            .get<ConfigData?>("common_config", ConfigDataType().type)
        if (config != null) {
            if (tabType == 1) {
                tags.addAll(config.tags)
            } else {
                tags.addAll(config.assistantTags)
            }
            Util.buildTabFragments(getAvailableTags(), fragments, titles, tabType)
            setupPager(false)
        }
    }

    open fun setUpView() {
        val topEntry = requireView().findViewById<TextView>(R.id.tvTopEntry)!!
        ViewUtils.onClick(topEntry) {
            // When the account is not ready, the tap is remembered and replayed by the login
            // observer.
            if (isAccountReady(mainNavigator)) {
                openTopEntry()
            } else {
                pendingTopEntry = true
            }
        }
        topEntry.text = if (tabType == 1) "我的文章" else "自定义"
        // Empties the lists before the first load so repeated setUpView calls do not append
        // duplicates.
        clearTabs()
        if (AppContext.appDataSource.userLogined()) {
            loadTagList()
        } else {
            loadTagsFromConfig()
        }
        ViewUtils.onClick(requireView().findViewById<View>(R.id.searchView)!!) {
            mainNavigator.showSearch(tabType)
        }
        ViewUtils.onClick(requireView().findViewById<LinearLayout>(R.id.llArrowDown)!!) {
            // Leaves assistant delete mode before opening the tag popup.
            collapseAssistantItem()
            showMoreTagsPop()
        }
    }

    private fun openTopEntry() {
        if (tabType == 1) {
            mainNavigator.showArticleList()
        } else {
            mainNavigator.showAddAssistant()
        }
    }

    /**
     * Also has the side effect of leaving delete mode; returns true only when delete mode was
     * active.
     */
    override fun isFullScreen(): Boolean = collapseAssistantItem()

    /**
     * The tag, the adapter page and the tab share the same position. After removal,
     * SelectAllTabTask is posted with a 300 ms delay.
     */
    private fun removeTab(position: Int) {
        tags.removeAt(position)
        if (position >= 0) {
            dataPagerAdapter.removePage(position)
            val tabLayout = requireView().findViewById<SlidingTabLayout>(R.id.tabItems)!!
            tabLayout.notifyDataSetChanged()
            tabLayout.postDelayed(SelectAllTabTask(this), 300L)
        }
    }

    /**
     * Uses bg_3 while the header is collapsed and transparent while it is expanded.
     */
    private fun updateStatusBarColor() {
        ImmersiveUtils.setStatusBarColor(
            requireActivity(),
            ContextCompat.getColor(requireActivity(), if (appBarCollapsed) R.color.bg_3 else R.color.transparent)
        )
    }

    override fun onResume() {
        super.onResume()
        // Reapplies the color on return, since another screen may have changed the status bar.
        updateStatusBarColor()
    }

    fun collapseAssistantItem(): Boolean {
        val currentItem = getViewPager().currentItem
        // The cast is only attempted on assistant bars, where every page is an AssistantFragment
        // built by insertTab or Util.
        if (currentItem < fragments.size && tabType == 0) {
            val assistantFragment = fragments[currentItem] as AssistantFragment
            val itemBinder = assistantFragment.mAssistantItemBinder
            if (itemBinder.isDeleteMode()) {
                assistantFragment.setDeleteMode(false)
                return true
            }
        }
        return false
    }

    private fun showMoreTagsPop() {
        val popupView = View.inflate(requireActivity(), R.layout.tag_popwindow, null)
        // Full width, wrap-content height, and focusable so that outside touches dismiss it.
        val mPopWindow = PopupWindow(popupView, -1, -2, true)
        mPopWindow.isOutsideTouchable = true
        mPopWindow.setBackgroundDrawable(ColorDrawable(0))
        mPopWindow.showAsDropDown(
            requireView().findViewById<View>(R.id.searchView)!!,
            0,
            dpToPx(10)
        )
        val rvList = popupView.findViewById<RecyclerView>(R.id.rvTags)!!
        val upArrow = popupView.findViewById<ImageView>(R.id.ivUp)!!
        val mask = popupView.findViewById<View>(R.id.viewMask)!!
        upArrow?.let { ViewUtils.onClick(it) { mPopWindow.dismiss() } }
        mask?.let { ViewUtils.onClick(it) { mPopWindow.dismiss() } }
        // The list gets the same filtered tags as the tab bar and marks the current page. A tap
        // dismisses the popup and switches tabs only when the choice differs.
        Util.setupTagList(requireContext(), rvList, getAvailableTags(), getViewPager().currentItem) { position ->
            mPopWindow.dismiss()
            if (position != requireView().findViewById<SlidingTabLayout>(R.id.tabItems)!!.getCurrentTab()) {
                requireView().findViewById<SlidingTabLayout>(R.id.tabItems)!!.setCurrentTab(position)
            }
        }
    }

    /**
     * Captures the generic ConfigData type so Gson can deserialize the stored config.
     */
    class ConfigDataType : TypeToken<ConfigData>()

    companion object {
        const val PLACEHOLDER_INDEX = 0
    }

    /**
     * A single observer class serves three bus channels. The category chosen in create decides how
     * a payload is handled on the given fragment.
     */
    class TabEventObserver : Observer<Any> {
        private val category: Int
        private val fragment: Any

        constructor(category: Int, fragment: Any) {
            this.category = category
            this.fragment = fragment
        }

        override fun onChanged(value: Any?) {
            when (category) {
                CAT_REMOVE_TAB -> {
                    val removedTab = value as String
                    // Only the "常用" and "我的" tabs can be removed through this channel; other
                    // titles are ignored.
                    if (removedTab == "常用" || removedTab == "我的") {
                        val index = (fragment as BaseTagFragment).titles.indexOf(removedTab)
                        if (index >= 0) {
                            fragment.removeTab(index)
                        }
                    }
                }
                CAT_LOGIN -> {
                    value as Boolean
                    (fragment as BaseTagFragment).reloadTagsAndRefresh()
                }
                CAT_TAGS_UPDATE -> {
                    value as Boolean
                    val baseFragment = fragment as BaseTagFragment
                    // Skips the rebuild while a "常用" tab exists, which keeps a tab inserted at
                    // runtime from being wiped.
                    if (!baseFragment.titles.contains("常用")) {
                        fragment.reloadTags()
                    }
                }
                else -> return
            }
        }

        companion object {
            const val CAT_REMOVE_TAB = 0
            const val CAT_LOGIN = 1
            const val CAT_TAGS_UPDATE = 2

            fun create(category: Int, fragment: Any): TabEventObserver {
                return TabEventObserver(category, fragment)
            }
        }
    }

}
