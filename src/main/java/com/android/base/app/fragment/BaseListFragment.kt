package com.android.base.app.fragment

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.base.nomore.CommonLoadMoreView

/**
 * 列表Fragment: a list that is refreshed (startRefresh) and loaded further when its end comes into
 * view. Both kinds of load go to [onStartLoad]; the page tells them apart with [isRefreshing] and
 * [isLoadingMore] and ends them with [loadFinish] or [loadMoreCompleted]. [T] is the item type.
 */
open class BaseListFragment<T> : BaseFragment() {

    private var refreshing = false
    private var loadingMore = false
    private var dataAdapter: RecyclerView.Adapter<*>? = null
    private var loadMoreAdapter: LoadMoreAdapter? = null

    /** The adapter holding the page's items. */
    fun registerAdapter(adapter: RecyclerView.Adapter<*>) {
        dataAdapter = adapter
    }

    /** Wraps [adapter] with the load-more footer; set the result on the RecyclerView. */
    fun createLoadMoreAdapter(adapter: RecyclerView.Adapter<*>): RecyclerView.Adapter<*> {
        if (dataAdapter == null) dataAdapter = adapter
        @Suppress("UNCHECKED_CAST")
        val wrapper = LoadMoreAdapter(adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>) { startLoadMore() }
        loadMoreAdapter = wrapper
        return wrapper
    }

    /** The load-more footer of [createLoadMoreAdapter]. */
    fun getXLoadMoreWrapper(): LoadMoreAdapter =
        loadMoreAdapter ?: throw IllegalStateException("call createLoadMoreAdapter first")

    /** Space below the load-more footer, in pixels. */
    fun setBottomPadding(bottomPadding: Int) {
        getXLoadMoreWrapper().bottomPadding = bottomPadding
    }

    /** Loads the list from its start; ignored while a load runs. */
    fun startRefresh() {
        if (isLoading()) return
        refreshing = true
        onStartLoad()
    }

    private fun startLoadMore() {
        if (isLoading() || !canLoadMore()) return
        loadingMore = true
        getXLoadMoreWrapper().showLoading()
        onStartLoad()
    }

    /** A refresh or a load-more was started: load the items. */
    protected open fun onStartLoad() {}

    open fun canLoadMore(): Boolean = loadMoreAdapter?.let { it.loadMoreEnable && it.hasMore } ?: false

    fun isRefreshing(): Boolean = refreshing

    fun isLoadingMore(): Boolean = loadingMore

    fun isLoading(): Boolean = refreshing || loadingMore

    /** True while the page is resumed and shown. */
    fun isPageVisible(): Boolean = isResumed && !isHidden && userVisibleHint

    /** The running load ended; the footer keeps its has-more state. */
    fun loadFinish() {
        refreshing = false
        loadingMore = false
        loadMoreAdapter?.showIdle()
    }

    /** The load-more ended; [hasMore] tells whether more pages can follow. */
    fun loadMoreCompleted(hasMore: Boolean) {
        loadingMore = false
        loadMoreAdapter?.setHasMore(hasMore)
    }

    /**
     * Shows [inner]'s items followed by a footer (CommonLoadMoreView) that asks for more when it
     * is bound, i.e. when the end of the list comes into view.
     */
    class LoadMoreAdapter internal constructor(
        private val inner: RecyclerView.Adapter<RecyclerView.ViewHolder>,
        private val onLoadMore: () -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        var loadMoreEnable = false
            private set
        var hasMore = true
            private set
        internal var bottomPadding = 0
            set(value) {
                field = value
                footer?.setPadding(0, 0, 0, value)
            }
        private var footer: CommonLoadMoreView? = null

        init {
            inner.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
                override fun onChanged() = notifyDataSetChanged()
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int) = notifyItemRangeChanged(positionStart, itemCount)
                override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) = notifyItemRangeChanged(positionStart, itemCount, payload)
                override fun onItemRangeInserted(positionStart: Int, itemCount: Int) = notifyItemRangeInserted(positionStart, itemCount)
                override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) = notifyItemRangeRemoved(positionStart, itemCount)
                override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) = notifyDataSetChanged()
            })
        }

        fun setLoadMoreEnable(enable: Boolean) {
            if (loadMoreEnable == enable) return
            loadMoreEnable = enable
            notifyDataSetChanged()
        }

        fun setHasMore(hasMore: Boolean) {
            this.hasMore = hasMore
            footer?.b(hasMore)
        }

        internal fun showLoading() {
            footer?.c()
        }

        internal fun showIdle() {
            footer?.b(hasMore)
        }

        override fun getItemCount(): Int = inner.itemCount + if (loadMoreEnable) 1 else 0

        private fun isFooter(position: Int) = loadMoreEnable && position == inner.itemCount

        override fun getItemViewType(position: Int): Int =
            if (isFooter(position)) FOOTER_TYPE else inner.getItemViewType(position)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            if (viewType != FOOTER_TYPE) return inner.onCreateViewHolder(parent, viewType)
            val view = CommonLoadMoreView(parent.context, bottomPadding)
            footer = view
            view.b(hasMore)
            return object : RecyclerView.ViewHolder(view) {}
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (isFooter(position)) {
                if (hasMore) holder.itemView.post(onLoadMore)
            } else {
                inner.onBindViewHolder(holder, position)
            }
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
            if (isFooter(position)) onBindViewHolder(holder, position) else inner.onBindViewHolder(holder, position, payloads)
        }

        override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
            if (holder.itemView !is CommonLoadMoreView) inner.onViewRecycled(holder)
        }

        private companion object {
            const val FOOTER_TYPE = Int.MIN_VALUE + 0x4c4d
        }
    }
}
