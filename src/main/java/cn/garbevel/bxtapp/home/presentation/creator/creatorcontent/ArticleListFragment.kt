/*
 * Shows the user's articles as a paged list and lets them select and delete articles in a manage
 * mode. initView sets up the nav bar, the adapter and its selection listener, a scroll listener
 * that asks for the next page at the bottom, and the select-all and delete buttons, then loads the
 * first page. loadArticles asks the view model for one page by cursor and hands the items and the
 * refresh flag to the adapter. nextCursor is shared by the scroll listener and loadArticles and
 * gates paging; deleteArticles acts on the adapter's current selection.
 */
package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.garbevel.bxtapp.AppNavigator
import cn.garbevel.bxtapp.home.presentation.creator.data.AICreatorViewModel
import cn.garbevel.bxtapp.home.presentation.creator.data.ArticleData
import cn.garbevel.bxtapp.main.R
import com.android.base.utils.android.views.ViewUtils
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.BaseTipsManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * 我的文章：分页列表，管理模式下可全选、删除。
 */
@AndroidEntryPoint
class ArticleListFragment : Hilt_ArticleListFragment<ArticleData>() {

    @Inject
    lateinit var mMainNavigator: AppNavigator

    private val viewModel: AICreatorViewModel by viewModels()

    internal val adapter by lazy { ArticleAdapter(requireContext()) }

    /** 是否处于管理模式 */
    internal var inSelectMode = false

    /**
     * Cursor of the next page. It is empty when the last answer had no next page, and also while a
     * next-page request is out, so the scroll listener cannot send the same request twice.
     */
    private var nextCursor = ""

    override val pageName: String
        get() = "AICreatePage"

    override fun getViewContent(): Any = R.layout.fragment_article_list

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        val navBar = view.findViewById<AppNavigationBar>(R.id.appNavBar)!!
        navBar.setLeftVisible(true)
        navBar.setTitle("我的文章")
        navBar.setLeftClickListener(ArticleListBackListener(this))
        navBar.setNavBarBackground(0)
        navBar.setRightTextTransparentBackground()
        navBar.setRightTextAndListener("管理", ArticleListManageClickListener(navBar, this))

        adapter.setListener(ArticleListSelectionListener(this))
        val rvList = view.findViewById<RecyclerView>(R.id.rvArticleList)!!
        rvList.layoutManager = LinearLayoutManager(requireContext())
        rvList.adapter = adapter
        // Paging runs only on a downward scroll, when a cursor is present and the list cannot
        // scroll further down.
        rvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // 滑到底部时加载下一页
                if (dy > 0 && nextCursor.isNotEmpty() && !recyclerView.canScrollVertically(1)) {
                    loadArticles(false)
                }
            }
        })

        ViewUtils.onClick(view.findViewById<TextView>(R.id.tvAll)!!) {
            adapter.toggleSelectAll()
            // The label is read after toggleSelectAll, so it shows 取消全选 only when the adapter
            // reports that every item is now selected.
            view.findViewById<TextView>(R.id.tvAll)!!.text = if (adapter.isAllSelected) "取消全选" else "全选"
        }
        ViewUtils.onClick(view.findViewById<TextView>(R.id.tvDelete)!!) { deleteArticles(navBar) }

        loadArticles(true)
    }

    private fun loadArticles(refresh: Boolean) {
        // A refresh always starts from the empty cursor, which asks for the first page, whatever
        // nextCursor holds.
        val cursor = if (refresh) "" else nextCursor
        // 同一页只请求一次
        if (!refresh) nextCursor = ""
        // In the callback, nextCursor is set again only when has_next is true; for example, an
        // answer with has_next false leaves it empty, and scrolling then loads nothing more.
        viewModel.listArticle(pageName, cursor) { data ->
            nextCursor = if (data.has_next) data.next_cursor else ""
            adapter.replaceArticles(data.items ?: emptyList(), refresh)
            // The empty view follows the adapter after the update, so it shows whenever the list
            // ends up with no items.
            requireView().findViewById<View>(R.id.articleEmptyView)!!.visibility =
                if (adapter.getItems().isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun deleteArticles(navBar: AppNavigationBar) {
        val ids = adapter.selectedIds
        // With nothing selected, a tip is shown and no request is sent.
        if (ids.isEmpty()) {
            BaseTipsManager.showCenterMessage("请选择需要删除的文章")
            return
        }
        // When deletion fails, the list and the mode stay as they are; only a successful answer
        // removes rows.
        viewModel.deleteArticle(ids) { success ->
            if (success) {
                adapter.removeSelected()
                // Deleting the last rows also leaves manage mode: the bottom bar is hidden, the
                // nav text goes back to 管理 and the empty view is shown.
                if (adapter.getItems().isEmpty()) {
                    inSelectMode = false
                    adapter.setManageMode(false)
                    requireView().findViewById<View>(R.id.clBottom)!!.visibility = View.GONE
                    navBar.setRightText("管理")
                    requireView().findViewById<View>(R.id.articleEmptyView)!!.visibility = View.VISIBLE
                }
            }
        }
    }
}
