/*
 * Renders customer service chat messages in a RecyclerView as either sent or received rows.
 * getItemViewType returns 2 for messages whose u is 2 and 0 otherwise. onCreateViewHolder inflates
 * the send layout for type 2 and the receive layout for any other type. onBindViewHolder repeats
 * the same u test to fill the matching views, and sent rows also show the current user's avatar.
 * Every bound row forwards taps to one optional listener set through setOnItemClickListener.
 */
package cn.garbevel.bxtapp.setting.customerservice

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.garbevel.bxtapp.main.R
import cn.garbevel.bxtapp.setting.customerservice.data.CSMessage
import com.android.base.adapter.BaseListAdapter
import com.android.base.adapter.ContainerViewHolder
import com.android.base.imageloader.ImageLoaderHolder
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.google.android.material.imageview.ShapeableImageView
import javax.inject.Inject

class CustomerServiceAdapter @Inject constructor(host: Fragment) :
    BaseListAdapter<CSMessage, RecyclerView.ViewHolder>(host.requireContext()) {

    /**
     * One listener shared by all rows; while it is null, taps on rows do nothing.
     */
    private var clickListener: OnItemClickListener? = null

    // u == 2 marks a message sent by the user, anything else is a received one
    override fun getItemViewType(position: Int): Int {
        val message = getItem(position) as CSMessage
        return if (message.u == 2) {
            2
        } else {
            0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as ContainerViewHolder
        // A null item returns early, so the row keeps whatever it was last bound to.
        if (getItem(position) == null) {
            return
        }
        viewHolder.itemView.tag = position
        val message = getItem(position) as CSMessage
        if (message.u == 2) {
            // Views are looked up by id on each bind, so the send layout must contain
            // tvSendTextMsg and ivSendHead.
            val mTvSendTextMsg = viewHolder.itemView.findViewById<TextView>(R.id.tvSendTextMsg)
            mTvSendTextMsg.text = message.txt
            val mIvSendHead = viewHolder.itemView.findViewById<ShapeableImageView>(R.id.ivSendHead)
            ImageLoaderHolder.getImageLoader().displayUrl(mIvSendHead, AppContext.appDataSource.user().hurl)
        } else {
            val mTvReceiveTextMsg =
                viewHolder.itemView.findViewById<TextView>(R.id.tvReceiveTextMsg)
            mTvReceiveTextMsg.text = message.txt
        }
        // The lambda reads clickListener at tap time, so a listener set after binding still takes
        // effect.
        ViewUtils.setOnClick(viewHolder.itemView) { clickListener?.onClick() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var viewHolder: ContainerViewHolder? = null
        if (viewType == 2) {
            viewHolder =
                ContainerViewHolder(
                    LayoutInflater.from(this.context)
                        .inflate(R.layout.adapter_cs_chat_send, parent, false)
                )
        } else {
            viewHolder =
                ContainerViewHolder(
                    LayoutInflater.from(this.context)
                        .inflate(R.layout.adapter_cs_chat_receive, parent, false)
                )
        }
        return viewHolder
    }

    fun setOnItemClickListener(onClick: OnItemClickListener) {
        clickListener = onClick
    }

    interface OnItemClickListener {
        fun onClick()
    }
}
