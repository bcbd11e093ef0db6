/*
 * Shows CardData rows in a RecyclerView from a list the adapter keeps itself. replaceItems swaps
 * that list and calls notifyDataSetChanged, and getItemCount reports its size. onBindViewHolder
 * loads the row's thumbnail, sets its title and attaches an ItemClickAction built from the holder,
 * the adapter, the item and the position. itemClickListener is lateinit and is set through
 * setItemClickListener.
 */
package cn.garbevel.bxtapp.home.presentation.creator

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import cn.garbevel.bxtapp.data.model.CardData
import cn.garbevel.bxtapp.main.R
import com.android.base.adapter.BaseListAdapter
import com.android.base.adapter.ContainerViewHolder
import com.android.base.imageloader.DisplayConfig
import com.android.base.imageloader.ImageLoaderHolder
import com.android.base.utils.android.views.clicks
import android.widget.ImageView
import android.widget.TextView
import com.android.base.adapter.findCachedView

class CreatorItemAdapter(context: Context) : BaseListAdapter<CardData, ContainerViewHolder>(context) {
    /**
     * The adapter's own backing list; getItemCount and onBindViewHolder read only this list.
     */
    private val items = mutableListOf<CardData>()
    internal lateinit var itemClickListener: OnItemClickListener

    override fun getItemCount(): Int {
        return items.size
    }


    override fun onBindViewHolder(viewHolder: ContainerViewHolder, position: Int) {
        // Position stays within items.size because the list changes only through replaceItems,
        // which notifies the whole data set.
        val item = items[position]

        viewHolder.run {
            // When thumbUrl fails to load, icon_creator_default is shown instead.
            ImageLoaderHolder.getImageLoader().displayImage(
                findCachedView<ImageView>(R.id.ivCreator),
                item.thumbUrl,
                DisplayConfig.create().setErrorPlaceholder(R.drawable.icon_creator_default)
            )

            // Captures the position at bind time; replaceItems rebinds every row, which replaces this
            // listener.
            findCachedView<View>(R.id.clItemRoot).clicks(ItemClickAction(this, this@CreatorItemAdapter, item, position))

            findCachedView<TextView>(R.id.tvItemTitle).text = item.title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies
        // layout params.
        val mView = LayoutInflater.from(context).inflate(R.layout.creator_item, parent, false)
        return ItemViewHolder(mView)
    }


    class ItemViewHolder(containerView: View) : ContainerViewHolder(containerView)

    fun replaceItems(list: List<CardData>) {
        /**
         * Clear then addAll copies the elements, so later changes to the caller's list don't reach
         * the adapter, and an empty list empties the grid.
         */
        this.items.clear()
        this.items.addAll(list)
        notifyDataSetChanged()
    }


    fun setItemClickListener(listener: OnItemClickListener) {
        this.itemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: CardData)
    }
}
