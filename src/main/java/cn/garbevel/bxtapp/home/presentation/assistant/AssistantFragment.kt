/*
 * Shows one tab of assistant cards in a two-column list that pages by cursor, with its tag and
 * title read from the arguments that newInstance sets. Each response from
 * AssistantViewModel.listAssistantByTag goes into both the adapter and dataList, and dataList lets
 * a later non-refresh load rebind the cards without a request. Taps, long presses and delete
 * requests come back from the injected item binder through one CardItemCallback. The binder holds
 * delete mode, and the fragment changes it through setDeleteMode. The tag decides which bus events
 * trigger a reload, and a stored boolean flag makes an auto-refresh tab reload on its next resume.
 */
package cn.garbevel.bxtapp.home.presentation.assistant

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import cn.garbevel.bxtapp.AppNavigator
import cn.garbevel.bxtapp.aichat.db.AIChatDbManager
import cn.garbevel.bxtapp.aichat.dpToPxForFragment
import cn.garbevel.bxtapp.bus.AppBus
import cn.garbevel.bxtapp.callback.CardItemCallback
import cn.garbevel.bxtapp.data.MainViewModel
import cn.garbevel.bxtapp.data.model.CardData
import cn.garbevel.bxtapp.data.showConfirmDialog
import cn.garbevel.bxtapp.home.presentation.assistant.data.AssistantViewModel
import cn.garbevel.bxtapp.home.util.SpaceItemDecoration
import cn.garbevel.bxtapp.home.util.Util
import cn.garbevel.bxtapp.main.R
import com.android.base.adapter.SimpleListAdapter
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.visible
import com.app.base.AppContext
import com.app.base.livedata.base.DefaultLiveBus
import com.bilibili.boxing_impl.view.HackyGridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_assistant.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AssistantFragment : Hilt_AssistantFragment<CardData>(), View.OnTouchListener {

    private val assistantViewModel by activityViewModels<AssistantViewModel>()
    private val mainViewModel by activityViewModels<MainViewModel>()
    /**
     * Lazy so that requireContext() is first called in initView, after the fragment is attached.
     */
    private val mAssistantAdapter by lazy { SimpleListAdapter(requireContext()) }

    @Inject
    lateinit var mAssistantItemBinder: AssistantItemBinder

    @Inject
    lateinit var mMainNavigator: AppNavigator

    /**
     * Cache of every item loaded so far: newInstance can replace it, a load-more response appends
     * to it, and a first page replaces it.
     */
    private var dataList = arrayListOf<CardData>()
    /**
     * Cursor from the last response; a refresh sends an empty string instead, to ask for the first
     * page.
     */
    private var nextCursor = ""
    // Kept in the fragment arguments, so a recreated page still loads its tag. The getter has its
    // own JVM name, apart from Fragment.getTag().
    @get:JvmName("assistantTag")
    private val tag get() = arguments?.getString("tag").orEmpty()
    /**
     * Used as the tab name sent to AppBus.postRemoveTab when this tab's first page comes back
     * empty.
     */
    private val title get() = arguments?.getString("title").orEmpty()


    override fun getViewContent(): Any = R.layout.fragment_assistant
    /**
     * Passes isRefreshing(), so a pull-to-refresh sends an empty cursor and replaces the list.
     */
    override fun onStartLoad() = loadAssistantData(isRefreshing())

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        mAssistantAdapter.register(CardData::class.java, mAssistantItemBinder)
        registerAdapter(mAssistantAdapter)
        rvAssistantList.layoutManager =
            HackyGridLayoutManager(
                requireContext(),
                2
            )
        rvAssistantList
            .adapter = createLoadMoreAdapter(mAssistantAdapter)
        rvAssistantList
            .addItemDecoration(SpaceItemDecoration(dpToPxForFragment(75)))
        // Load more is switched on, but hasMore stays false until a response reports has_next.
        getXLoadMoreWrapper().setLoadMoreEnable(true)
        getXLoadMoreWrapper().setHasMore(false)
        emptyView.setMessage("暂无数据")
        // Only the "custom" tab allows a long press, which reaches onComplete and turns on delete
        // mode.
        mAssistantItemBinder.setLongClickEnabled("custom" == tag)
        mAssistantItemBinder.setCallback(object : CardItemCallback {
            override fun onSuccess(item: Any) {
                // While delete mode is on, a tap only leaves delete mode and does not open the
                // chat.
                if (mAssistantItemBinder.isDeleteMode()) {
                    setDeleteMode(false)
                    return
                }
                (item as CardData).run {
                    mMainNavigator.openAiChat(ty, sysMsg)
                    mainViewModel.sendCardClick(ty)
                    AppBus.postItemClick(0)
                    // A card clicked in a tab that does not auto-refresh sets this stored flag, so
                    // an auto-refresh tab reloads in its next onResume.
                    if (!Util.isAutoRefreshTag(this@AssistantFragment.tag)) {
                        AppContext.storageManager.stableStorage()
                            .putBoolean("key_assistant_refresh", true)
                    }
                }
            }

            // The binder's onFailure is used as the delete request; only the dialog's confirm
            // action calls deleteAssistant.
            override fun onFailure(item: Any) {
                showConfirmDialog(requireContext()) {
                    title = "提醒"
                    widthPercent = 0.9F
                    message = "删除后，同该私人助理产生的聊天记录也会一并删除"
                    confirm = {
                        deleteAssistant(item)
                    }
                }
            }

            override fun onComplete() {
                setDeleteMode(true)
            }
        })
        rvAssistantList.setOnTouchListener(this)
        // Uses the default isRefresh = false, so a dataList passed to newInstance is shown from
        // memory without a request.
        loadAssistantData()
    }

    /**
     * Returns without loading while tag is empty, so an instance not built through newInstance
     * never asks for data. When neither refreshing nor loading more, a non-empty dataList (such
     * as one passed to newInstance) is shown from memory and no request is made.
     */
    private fun loadAssistantData(isRefresh: Boolean = false) {

        if (tag.isEmpty()) {
            return
        }
        if (dataList.isNotEmpty() && !isRefresh && !isLoadingMore()) {
            mAssistantAdapter.clearItems()
            mAssistantAdapter.addItems(dataList)
            return
        }
        assistantViewModel.listAssistantByTag(
            if (isRefresh) "" else nextCursor, tag = tag
        ) {
            // The cursor is stored before the items are checked, so an empty page still moves it
            // forward.
            nextCursor = it.next_cursor
            if (!it.items.isNullOrEmpty()) {
                // Load more appends to both the adapter and the cache and ends the load-more state
                // with has_next. Any other response replaces both.
                if (isLoadingMore()) {
                    it.items?.let { items ->
                        mAssistantAdapter.addItems(items)
                        dataList.addAll(items)
                        loadMoreCompleted(it.has_next)
                    }
                } else {
                    mAssistantAdapter.clearItems()
                    dataList.clear()
                    dataList.addAll(it.items!!)
                    mAssistantAdapter.addItems(it.items!!)
                }
                emptyView?.gone()
            } else if (!isLoadingMore()) {
                // An empty first page shows the empty view and asks for the tab named by this
                // fragment's title to be removed; an empty next page keeps the list.
                mAssistantAdapter.clearItems()
                emptyView?.visible()
                AppBus.postRemoveTab(title)
            }
            getXLoadMoreWrapper().setHasMore(it.has_next)
            getXLoadMoreWrapper().setLoadMoreEnable(true)

            // loadFinish runs 300 ms after the results are bound. Because it uses
            // lifecycleScope, the call is dropped if the lifecycle ends first.
            lifecycleScope.launch {
                delay(300)
                loadFinish()
            }
        }

    }

    /**
     * Observers are bound to the fragment's own lifecycle. A "custom" tab listens for added
     * assistants. An "all" tab listens for logout and added assistants. Both "all" and "common"
     * tabs listen for updates posted by deleteAssistant.
     */
    override fun onPostInit() {
        if ("custom" == tag) {
            AppBus.observeAddAssistant().observe(this, TypedObserver(0, this))
        }

        if ("all" == tag) {
            AppBus.observeLogout().observe(this, TypedObserver(1, this))
            AppBus.observeAddAssistant().observe(this, TypedObserver(2, this))
        }

        if ("all" == tag || "common" == tag) {
            DefaultLiveBus.channel<Boolean>("receive_item_update")
                .observe(this, TypedObserver(3, this))
        }
    }

    // 按 type 区分事件类型，收到任一事件都刷新列表
    class TypedObserver<T>(
        private val type: Int,
        private val fragment: AssistantFragment
    ) : Observer<T> {
        /**
         * Code 0 is an added assistant in the custom tab, 1 is logout, 2 is an added assistant in
         * the all tab, and 3 is an item update. Each case casts value to the type its source posts
         * and reloads the first page; any other code throws NullPointerException.
         */
        override fun onChanged(value: T) {
            when (type) {
                0 -> {
                    val data = value as CardData
                    fragment.loadAssistantData(true)
                }

                1 -> {
                    val data = value as Boolean
                    fragment.loadAssistantData(true)
                }

                2 -> {
                    val data = value as CardData
                    fragment.loadAssistantData(true)
                }

                3 -> {
                    val data = value as Boolean
                    fragment.loadAssistantData(true)
                }

                else -> {
                    throw NullPointerException()
                }
            }
        }

    }

    companion object {

        /**
         * Tag and title go into the arguments and survive recreation. The list is only set as a
         * field, so a fragment that the system recreates starts with an empty dataList and
         * requests its data.
         */
        fun newInstance(
            tag: String,
            title: String,
            dataList: ArrayList<CardData> = arrayListOf()
        ): AssistantFragment {
            val fragment = AssistantFragment()
            fragment.arguments = bundleOf("tag" to tag, "title" to title)
            fragment.dataList = dataList
            return fragment

        }
    }

    /**
     * Leaves delete mode so the page is in normal mode when it comes back.
     */
    override fun onPause() {
        super.onPause()
        setDeleteMode(false)
    }

    override fun onResume() {
        super.onResume()
        // Only auto-refresh tags read the flag. They reload and then clear it, so one batch of
        // clicks in other tabs causes one reload.
        if (Util.isAutoRefreshTag(tag)) {
            val refresh = AppContext.storageManager.stableStorage()
                .getBoolean("key_assistant_refresh", false)
            if (refresh) {
                loadAssistantData(true)
                AppContext.storageManager.stableStorage()
                    .putBoolean("key_assistant_refresh", false)
            }
        }
    }

    private fun deleteAssistant(item: Any?) {
        if (item is CardData) {
            // On success the card is removed from the adapter without a reload, and the other tabs
            // are told to reload through "receive_item_update".
            assistantViewModel.deleteAssistant(item.ty) {
                mAssistantAdapter.removeItem(item)
                //通知其他 tab 更新列表
                DefaultLiveBus.channel<Boolean>("receive_item_update").postValue(true)
                //删除最后一条数据 ，移除掉 “我的” tab
                if (mAssistantAdapter.isEmpty) {
                    // The tab is removed by the fixed label "我的", not by this fragment's title.
                    AppBus.postRemoveTab("我的")
                }

                // 删除数据库中的聊天记录数据
                AIChatDbManager.getInstance()?.deleteMessagesByType(item.ty)
            }
        }
    }

    /**
     * Returns false so the RecyclerView still scrolls and clicks normally. Any ACTION_DOWN in the
     * list ends delete mode first.
     */
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v.id == R.id.rvAssistantList) {
            if (mAssistantItemBinder.isDeleteMode() && event.action == MotionEvent.ACTION_DOWN) {
                setDeleteMode(false)
            }
        }
        return false
    }

    fun setDeleteMode(mode: Boolean) {
        // An unchanged mode returns early, which avoids a full notifyDataSetChanged rebind on
        // every touch.
        if (mAssistantItemBinder.isDeleteMode() == mode) {
            return
        }
        mAssistantItemBinder.setDeleteMode(mode)
        mAssistantAdapter.notifyDataSetChanged()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
