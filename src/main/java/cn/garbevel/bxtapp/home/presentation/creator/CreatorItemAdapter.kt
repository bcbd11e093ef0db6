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
import kotlinx.android.synthetic.main.creator_item.*

class CreatorItemAdapter(context: Context) : BaseListAdapter(context) {
    private val items = mutableListOf<CardData>()
    // Must be set before any item is tapped; the click reads it then and throws if unset.
    private lateinit var onItemClickListener: OnItemClickListener

    override fun getItemCount(): Int {
        return items.size
    }


    override fun onBindViewHolder(viewHolder: ContainerViewHolder, position: Int) {
        val item = items[position]

        viewHolder.run {
            ImageLoaderHolder.getImageLoader().display(
                ivCreator,
                item.thumbUrl,
                DisplayConfig.create().setErrorPlaceholder(R.drawable.icon_creator_default)
            )

            // Captures the position at bind time; setItems3 rebinds every row, which replaces this
            // listener.
            clItemRoot.clicks {
                onItemClickListener.onItemClick(position, item)
            }

            tvItemTitle.text = item.title
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
        val mView = LayoutInflater.from(context).inflate(R.layout.creator_item, parent, false)
        return ItemViewHolder(mView)
    }


    class ItemViewHolder(containerView: View) : ContainerViewHolder(containerView)

    // Copies the elements into this adapter's own list, so later changes to the passed list don't
    // alter what is shown.
    fun setItems3(list: List<CardData>) {
        this.items.clear()
        this.items.addAll(list)
        notifyDataSetChanged()
    }


    fun setItemClickListener(listener: OnItemClickListener) {
        this.onItemClickListener = listener
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, item: CardData)
    }
}
