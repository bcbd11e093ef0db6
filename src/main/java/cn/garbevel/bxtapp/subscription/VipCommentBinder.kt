/*
 * Renders a CommentListData section as a nested vertical list of user comments. The binder
 * inflates the section layout and attaches its rvComments RecyclerView to a single ItemAdapter it
 * owns. On bind, it copies the section's comments into that adapter, logging rather than
 * rethrowing any exception. Each comment row shows the user's avatar, nickname, text and an
 * optional VIP badge; missing user or VIP data leaves those fields null. As the adapter is shared,
 * every section holder from this binder shows the comments bound last.
 */
package cn.garbevel.bxtapp.subscription

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import cn.garbevel.bxtapp.aichat.disableItemAnimations
import cn.garbevel.bxtapp.aichat.ifNull
import cn.garbevel.bxtapp.data.model.Comment
import cn.garbevel.bxtapp.data.model.CommentListData
import cn.garbevel.bxtapp.main.R
import com.android.base.adapter.BaseItemBinder
import com.android.base.adapter.BaseListAdapter
import com.android.base.adapter.ContainerViewHolder
import com.android.base.imageloader.ImageLoaderHolder
import com.android.base.utils.android.views.ViewUtils
import de.hdodenhof.circleimageview.CircleImageView
import app.log.AppLogger
import javax.inject.Inject

class VipCommentBinder @Inject constructor(private val context: Context) : BaseItemBinder<CommentListData, ViewHolder>() {
    /**
     * One adapter per binder, attached to each holder made by onCreateViewHolder.
     */
    private var itemAdapter: ItemAdapter = ItemAdapter(context)

    override fun onBindViewHolder(holder: ViewHolder, item: CommentListData) {
        holder as ContainerViewHolder
        item as CommentListData
        try {
            // Any exception is logged and swallowed, so binding carries on with whatever the
            // adapter now holds.
            itemAdapter.setComments(item.comments)
        } catch (e: Exception) {
            AppLogger.error("error: $e")
        }
    }

    class ItemAdapter(context: Context) : BaseListAdapter<Comment, ViewHolder>(context) {
        private var comments: MutableList<Comment> = mutableListOf()
        /**
         * Throws for an index outside the list rather than returning null.
         */
        override fun getItem(i: Int): Comment? {
            return comments[i]
        }

        override fun getItemCount(): Int {
            return comments.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder as ContainerViewHolder
            val item = comments[position]
            ImageLoaderHolder.getImageLoader()
                .displayUrl(
                    holder.findCachedView(R.id.ivAvatar) as CircleImageView?,
                    item.user?.hurl
                )
            (holder.findCachedView(R.id.tvComment) as TextView).text = item.content
            (holder.findCachedView(R.id.tvUserName) as TextView).text = item.user?.nick
            // Shown unconditionally first because rows are recycled: without this, a row hidden
            // for one comment would stay hidden for the next. The ifNull block on the VIP value
            // then hides it.
            ViewUtils.visible(holder.findCachedView(R.id.clVipType) as ConstraintLayout)
            item.user?.vip.ifNull {
                ViewUtils.gone(holder.findCachedView(R.id.clVipType) as ConstraintLayout)
            }
            // With no user or no VIP, a null URL reaches the loader and a null desc reaches the
            // text view.
            ImageLoaderHolder.getImageLoader()
                .displayUrl(
                    holder.findCachedView(R.id.ivVipType) as ImageView?,
                    item.user?.vip?.thumb_url
                )
            (holder.findCachedView(R.id.tvVipType) as TextView).text = item.user?.vip?.desc
        }

        override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
            val itemView = LayoutInflater.from(context).inflate(
                R.layout.item_comments,
                parent, false
            )
            return CommentViewHolder(itemView)
        }

        /**
         * Replaces the whole list and redraws every row with notifyDataSetChanged.
         */
        fun setComments(comments: List<Comment>) {
            this.comments.clear()
            this.comments.addAll(comments)
            notifyDataSetChanged()
        }

        class CommentViewHolder(containerView: View) : ContainerViewHolder(containerView)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ViewHolder {
        val itemView = inflater.inflate(R.layout.item_comment_list, parent, false)
        val holder = ContainerViewHolder(itemView)
        (holder.findCachedView(R.id.rvComments) as RecyclerView).layoutManager =
            LinearLayoutManager(context)
        (holder.findCachedView(R.id.rvComments) as RecyclerView).adapter = itemAdapter
        (holder.findCachedView(R.id.rvComments) as RecyclerView).disableItemAnimations()
        return holder
    }

}
