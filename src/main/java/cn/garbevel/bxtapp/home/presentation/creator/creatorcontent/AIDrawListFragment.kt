/*
 * Shows the user's AI drawings as a paged list with a manage mode for deleting several at once.
 * onStartLoad asks the view model for a page by cursor, saves the next cursor, and either replaces
 * the adapter's items on refresh or adds to them on load-more. The adapter holds the selection
 * that select-all, delete and the selection listener all read and change. The first refresh starts
 * 300 ms after the view is wired.
 */
package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import cn.garbevel.bxtapp.home.presentation.creator.data.AICreatorViewModel
import cn.garbevel.bxtapp.home.presentation.creator.data.AIDrawImageData
import cn.garbevel.bxtapp.main.R

import com.android.base.app.fragment.BaseListFragment
import com.android.base.utils.android.views.click
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.visible
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.BaseTipsManager

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * AI 生绘列表页
 *
 * 支持管理模式（多选删除）与全选
 *
 * ## 交互行为
 * - 顶部「管理」→ 进入管理模式（显示底部工具栏） → 「取消」退出管理模式
 * - 「全选」→ 全选/取消全选
 * - 「删除」→ 调用删除接口，成功后移除已选中的项
 */
@AndroidEntryPoint
class AIDrawListFragment : Hilt_AIDrawListFragment<AIDrawImageData>() {

    /**
     * Scoped to this fragment, not shared with the activity.
     */
    private val viewModel: AICreatorViewModel by viewModels()

    /**
     * Lazy because requireContext only works once the fragment is attached; it is first used in
     * initView.
     */
    internal val adapter by lazy { AIDrawListAdapter(requireContext()) }

    /** 是否处于管理模式 */
    internal var editMode = false

    /** 加载更多时使用的分页游标 */
    private var nextCursor: String = ""

    override fun getViewContent(): Any = R.layout.fragment_ai_draw_list

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        val navBar = requireView().findViewById<AppNavigationBar>(R.id.appNavBar)!!
        with(navBar) {
            setLeftVisible(true)
            setLeftClickListener(AIDrawListBackListener(this@AIDrawListFragment))
            setNavBarBackground(0)
            setRightTextTransparentBackground()
            setRightTextAndListener("管理", AIDrawListManageClickListener(this, this@AIDrawListFragment))
        }

        registerAdapter(adapter)

        val rvList = requireView().findViewById<RecyclerView>(R.id.rvDrawList)!!
        rvList.layoutManager = LinearLayoutManager(requireContext())
        rvList.adapter = createLoadMoreAdapter(adapter)

        // Load-more is on but reports no more data until the first refresh sets it from has_next.
        getXLoadMoreWrapper().setLoadMoreEnable(true)
        getXLoadMoreWrapper().setHasMore(false)

        // Runs in the fragment's lifecycle scope, so the refresh is cancelled if the fragment is
        // destroyed during the 300 ms delay.
        lifecycleScope.launch {
            delay(300)
            startRefresh()
        }

        adapter.setListener(AIDrawListSelectionListener(this))

        // 删除按钮
        val tvDelete = requireView().findViewById<TextView>(R.id.tvDelete)!!
        tvDelete?.click { deleteAIDraw() }

        // 全选按钮
        val tvAll = requireView().findViewById<TextView>(R.id.tvAll)!!
        // The label is read from the adapter after toggling, so it matches the real state, e.g.
        // 取消全选 once every item is selected.
        tvAll?.click {
            adapter.toggleSelectAll()
            val allSelected = adapter.isAllSelected()
            requireView().findViewById<TextView>(R.id.tvAll)?.text = if (allSelected) "取消全选" else "全选"
        }
    }

    override fun onStartLoad() {
        // Offline: refresh and load-more are both ended, with more data still reported so a later
        // load-more can try again.
        if (!com.app.base.AppContext.context.checkNetwork(true)) {
            loadFinish()
            loadMoreCompleted(true)
            return
        }

        // Refresh always sends an empty cursor to start from the first page; load-more sends the
        // cursor saved from the previous response.
        val cursor = if (isLoadingMore()) nextCursor else ""
        viewModel.loadAIDrawList(cursor) { response ->
            dismissLoading()
            // Saved before the empty check, so even an empty page updates the cursor.
            nextCursor = response.next_cursor

            val dataList = response.items
            // An empty or null page during load-more keeps the shown items and ends load-more;
            // on refresh it replaces the list with an empty one and shows the empty view.
            if (dataList.isNullOrEmpty()) {
                if (isLoadingMore()) {
                    loadMoreCompleted(false)
                    return@loadAIDrawList
                }
                adapter.replaceItems(emptyList(), true)
                loadFinish()
                requireView().findViewById<View>(R.id.aiDrawEmptyView)!!.visible()
                return@loadAIDrawList
            }

            requireView().findViewById<View>(R.id.aiDrawEmptyView)!!.gone()

            // On load-more has_next goes to loadMoreCompleted; on refresh it is set on the wrapper
            // after loadFinish.
            val append = isLoadingMore()
            val data = response.items
            if (append) {
                adapter.replaceItems(data, false)
                loadMoreCompleted(response.has_next)
            } else {
                adapter.replaceItems(data, true)
                loadFinish()
                getXLoadMoreWrapper().setHasMore(response.has_next)
            }
        }
    }

    override fun canLoadMore(): Boolean {
        return super.canLoadMore()
    }

    private fun deleteAIDraw() {
        val selectedIds = adapter.getSelectedIds()

        // The empty-list check comes first, so with no items the user gets the no-records message
        // rather than the prompt to select.
        if (adapter.getItems().isEmpty()) {
            BaseTipsManager.showCenterMessage("已无记录可删除")
            return
        }
        if (selectedIds.size == 0) {
            BaseTipsManager.showCenterMessage("请选择需要删除的图片")
            return
        }

        viewModel.delDrawResources(adapter.getSelectedIds()) {
            // On failure the callback returns early, leaving items and selection unchanged.
            if (it is Throwable) return@delDrawResources
            adapter.removeSelected()

            // Deleting the last items leaves manage mode: bottom bar hidden, nav text back to 管理
            // and empty view shown.
            if (adapter.getItems().isEmpty()) {
                editMode = false
                requireView().findViewById<View>(R.id.clBottom)!!.gone()
                requireView().findViewById<AppNavigationBar>(R.id.appNavBar)?.setRightText("管理")
                requireView().findViewById<View>(R.id.aiDrawEmptyView)!!.visible()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onBackPressed(): Boolean {
        // Pops the back stack itself and returns true so the press counts as handled.
        requireActivity().supportFragmentManager.popBackStack()
        return true
    }
}
