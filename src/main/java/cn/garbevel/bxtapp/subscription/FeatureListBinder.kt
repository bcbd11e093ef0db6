/*
 * Renders a FeatureListData section as a nested vertical list of feature rows. The outer binder
 * inflates the section layout and wires its rvFeature RecyclerView to a single FeatureAdapter that
 * the binder owns. On bind, it pushes the section's items into that adapter. The adapter keeps its
 * own copy of the list and binds each row's thumbnail, name and prompt. Because the adapter is
 * created once per binder, every section holder made by this binder shows whichever
 * FeatureListData was bound last.
 */
package cn.garbevel.bxtapp.subscription

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import cn.garbevel.bxtapp.aichat.disableItemAnimations
import cn.garbevel.bxtapp.data.model.FeatureItem
import cn.garbevel.bxtapp.data.model.FeatureListData
import cn.garbevel.bxtapp.main.R
import com.android.base.adapter.BaseItemBinder
import com.android.base.adapter.BaseListAdapter
import com.android.base.adapter.ContainerViewHolder
import com.android.base.imageloader.ImageLoaderHolder
import de.hdodenhof.circleimageview.CircleImageView

class FeatureListBinder(private val context: Context) : BaseItemBinder<FeatureListData, ViewHolder>() {
    /**
     * Shared by all holders from onCreateViewHolder, so calling setFeatureItems on it refreshes
     * every attached list.
     */
    private var itemAdapter: FeatureAdapter = FeatureAdapter(context)

    class FeatureAdapter(context: Context) : BaseListAdapter<FeatureItem, ViewHolder>(context) {
        private var items: MutableList<FeatureItem> = mutableListOf()

        // Indexes the backing list directly, so a position outside 0 until getItemCount throws
        // instead of returning null.
        override fun getItem(i: Int): FeatureItem? {
            return items[i]
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder as ContainerViewHolder
            val item = items[position]
            ImageLoaderHolder.getImageLoader()
                .displayUrl(
                    holder.findCachedView(R.id.ivAvatar) as CircleImageView?,
                    item.thumb_url
                )
            (holder.findCachedView(R.id.tvFeature) as TextView).text = item.name
            (holder.findCachedView(R.id.tvFeatureDesc) as TextView).text = item.prompt
        }

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.item_feature,
                parent, false
            )
            return FeatureViewHolder(itemView)
        }

        // Copies the given items into the adapter's own list, so later changes to the caller's
        // list are not seen until this is called again; notifyDataSetChanged then redraws all
        // rows.
        fun setFeatureItems(items: List<FeatureItem>) {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }

        class FeatureViewHolder(containerView: View) : ContainerViewHolder(containerView)
    }

    override fun onBindViewHolder(holder: ViewHolder, item: FeatureListData) {
        holder as ContainerViewHolder
        item as FeatureListData
        itemAdapter.setFeatureItems(item.items)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(R.layout.item_feature_list, parent, false)
        val holder = ContainerViewHolder(itemView)
        (holder.findCachedView(R.id.rvFeature) as RecyclerView).layoutManager =
            LinearLayoutManager(context)
        (holder.findCachedView(R.id.rvFeature) as RecyclerView).adapter = itemAdapter
        (holder.findCachedView(R.id.rvFeature) as RecyclerView).disableItemAnimations()
        return holder
    }

}
