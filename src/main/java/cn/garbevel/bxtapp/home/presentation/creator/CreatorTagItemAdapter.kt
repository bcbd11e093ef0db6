/*
 * Lists creator tags as fixed-width cells, sized so four fit across the screen width, each showing
 * the tag's v text in either a selected or a normal block. The selected row is the one whose
 * position equals selectedIndex and gets an empty click handler. Every other row gets a
 * TagClickAction built from this adapter, the tag, its selection state and its position.
 * replaceItems swaps the data and redraws all rows, and TagViewHolder memoizes findViewById
 * results per id.
 */
package cn.garbevel.bxtapp.home.presentation.creator

import cn.garbevel.bxtapp.aichat.dpToPx
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import cn.garbevel.bxtapp.data.model.CreatorTag
import cn.garbevel.bxtapp.main.R
import com.android.base.adapter.BaseListAdapter
import com.android.base.adapter.ContainerViewHolder
import com.android.base.utils.android.views.ViewUtils
import com.blankj.utilcode.util.ScreenUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout

class CreatorTagItemAdapter(context: Context) : BaseListAdapter<Any, RecyclerView.ViewHolder>(context) {

    private val columnCount = 4
    private val itemSpacing = dpToPx(12)
    private val edgePadding = dpToPx(10)
    /**
     * Integer division truncates. For example, if dpToPx(10) gives 30 and dpToPx(12) gives 36 on a
     * 1080-wide screen, the width is (1080 - 60 - 108) / 4 = 228.
     */
    private val itemWidth = (ScreenUtils.getScreenWidth() - edgePadding * 2 - itemSpacing * (columnCount - 1)) / columnCount

    private var mData: MutableList<Any> = mutableListOf()
    /**
     * Stays null until setOnItemClickListener is called.
     */
    internal var onItemClickListener: OnTagSelectListener? = null
    /**
     * Defaults to 0, so the first tag shows as selected until the index is changed.
     */
    private var selectedIndex=0
    override fun getItem(position: Int): Any? {
        return mData[position]
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val ch = holder as ContainerViewHolder
        // The list is typed Any, but each element must be a CreatorTag or this cast throws.
        val item = mData[position] as CreatorTag
        val clItemRoot = ch.findCachedView(R.id.clTagItemRoot) as ConstraintLayout
        val layoutParams = clItemRoot.layoutParams

        // Overrides the inflated width on every bind, so recycled views always get the computed
        // cell width.
        layoutParams.width = itemWidth
        val isSelect = selectedIndex == position

        // Both text views get the same name; only the visibility of llSelected and llNormal
        // decides which style is seen.
        val tvTagNameS = ch.findCachedView(R.id.tvTagNameS) as TextView
        tvTagNameS.text = item.v

        val tvTagNameN = ch.findCachedView(R.id.tvTagNameN) as TextView
        tvTagNameN.text = item.v

        ViewUtils.setVisibleOrGone(ch.findCachedView(R.id.llSelected) as QMUIRoundLinearLayout, isSelect)
        ViewUtils.setVisibleOrGone(ch.findCachedView(R.id.llNormal) as QMUIRoundLinearLayout, !isSelect)


        // The selected row still gets an explicit no-op handler, replacing any TagClickAction left
        // on the recycled view, so tapping the current tag does nothing.
        if (!isSelect) {
            ViewUtils.onClick(ch.findCachedView(R.id.clTagItemRoot) as ConstraintLayout, TagClickAction(this, item, isSelect, position))
        } else {
            ViewUtils.onClick(ch.findCachedView(R.id.clTagItemRoot) as ConstraintLayout) {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return TagViewHolder(LayoutInflater.from(context).inflate(R.layout.creator_tag_item, parent, false))
    }


        /**
         * Clears and refills the adapter's own list, then redraws every row. selectedIndex is
         * kept, so it may point at a different tag, or past the end, in which case no row is
         * selected.
         */
        fun replaceItems(sourceData: List<Any>) {
            mData.clear()

            mData.addAll(sourceData)
            notifyDataSetChanged()
        }

    /**
     * 点击监听接口
     */
    interface OnTagSelectListener {
        /**
         * 点击item触发的回调
         * @param position RecyclerView中的索引
         */
        fun onItemClick(position: Int)

    }

    /**
     * 给外部调用的方法，用于注册点击监听
     */
    fun setOnItemClickListener(listener: OnTagSelectListener) {
        this.onItemClickListener = listener
    }



    class TagViewHolder(containerView: View): ContainerViewHolder(containerView){

        private var viewCache: HashMap<Int, View>? = null
        /**
         * Builds the map on first use and calls findViewById once per id. A missing id returns
         * null without being cached, so it is searched again on each call.
         */
        override fun findCachedView(id: Int): View?{
            if (viewCache == null) {
                viewCache = HashMap()
            }
            var view = viewCache!![id]
            if (view==null){
                view = containerView?.findViewById(id) ?: return null
                viewCache!![id] = view
            }
            return view
        }
    }

    /**
     * Only stores the index; rows show the new highlight the next time they are bound, for example
     * after replaceItems or a notify call.
     */
    fun setSelectedIndex(index: Int) {
        selectedIndex = index

    }
}
