/*
 * Binds CardData items to assistant rows in a RecyclerView list: loads the avatar, fills name,
 * description and button text, and wires click, long-click and delete handlers. The callback,
 * deleteMode and longClickEnabled are set from outside but read only in onBindViewHolder, so rows
 * already on screen change only when they are bound again. Clicks on the button and on the whole
 * row both go through talk, which reports an analytics event and then calls callback.onSuccess.
 * The companion accessors let the separate listener classes reach the private callback and talk.
 */
package cn.garbevel.bxtapp.home.presentation.assistant

import com.android.base.adapter.findCachedView
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import cn.garbevel.bxtapp.callback.CardItemCallback
import cn.garbevel.bxtapp.data.model.CardData
import cn.garbevel.bxtapp.home.util.Util
import cn.garbevel.bxtapp.main.R
import com.android.base.adapter.BaseItemBinder
import com.android.base.adapter.ContainerViewHolder
import com.android.base.imageloader.DisplayConfig
import com.android.base.imageloader.ImageLoaderHolder
import com.android.base.utils.android.views.ViewUtils
import cn.lanvabex.lib.collect.CollectManager
import de.hdodenhof.circleimageview.CircleImageView
import java.util.HashMap
import javax.inject.Inject

class AssistantItemBinder @Inject constructor():BaseItemBinder<CardData, ContainerViewHolder>() {

    /**
     * Stays null until setCallback is called; talk and the long-click listener skip the callback
     * silently while it is null.
     */
    private var callback:CardItemCallback?=null
    private var deleteMode = false
    private var longClickEnabled = false

    companion object {
        // Lets the long-click listener reach the private callback
        fun getCallback(binder: AssistantItemBinder): CardItemCallback? = binder.callback

        // Lets the talk-click listeners reach the private talk
        fun handleTalkClick(binder: AssistantItemBinder, data: CardData) = binder.talk(data)
    }

    private fun talk(data: CardData) {
        val name = "talk_" + data.title
        val params = HashMap<String, String>()
        params["page"] = "assistantPage"
        params["type"] = "button"
        if (name.isNotEmpty()) {
            params["name"] = name
        }
        // The event is reported before the callback runs, so it is recorded even when no callback
        // is set.
        CollectManager.reportSimple("click", params)
        callback?.onSuccess(data)
    }

    override fun onBindViewHolder(holder: ContainerViewHolder, item: CardData) {
        val data = item
        holder.apply {
            ImageLoaderHolder.getImageLoader().displayImage(
                findCachedView<CircleImageView>(R.id.ivAvatar),
                data.thumbUrl,
                DisplayConfig.create().setErrorPlaceholder(com.app.base.R.drawable.icon_assistant_default))
            findCachedView<AppCompatTextView>(R.id.tvName).text = data.title
            findCachedView<AppCompatTextView>(R.id.tvDesc).text = data.desc
            findCachedView<TextView>(R.id.btnTip).text = data.btn_title
            // The button and the whole row call talk with the same data.
            ViewUtils.onClick(findCachedView<TextView>(R.id.btnTip), AssistantItemBinderTalkClick1(this@AssistantItemBinder, data))
            ViewUtils.onClick(itemView, AssistantItemBinderTalkClick2(this@AssistantItemBinder, data))
            // The listener is set or cleared on every bind because holders are recycled; without
            // the null branch a reused row could keep a long-click listener after long clicks are
            // turned off.
            if (longClickEnabled) {
                itemView.setOnLongClickListener(AssistantLongClickListener(this@AssistantItemBinder,data))
            } else {
                itemView.setOnLongClickListener(null)
            }
            //  删除按钮
            ViewUtils.onClick(findCachedView<ImageView>(R.id.ivDelete), AssistantItemBinderFailureClick(this@AssistantItemBinder, data))
            // Visibility is also reapplied on every bind so a recycled row matches the current
            // deleteMode.
            ViewUtils.visibleOrGone(findCachedView<ImageView>(R.id.ivDelete), deleteMode)
            if (deleteMode) {
                // Each bound row starts its own shake; the shakes keep running until
                // setDeleteMode(false) clears them.
                Util.ShakeAnimator.shakeView(findCachedView<ImageView>(R.id.ivDelete))
            }
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): ContainerViewHolder {
        // attachToRoot is false because the RecyclerView adds the row itself.
        val view = inflater.inflate(R.layout.item_assistant, parent, false)
        return ContainerViewHolder(view)
    }

    fun isDeleteMode():Boolean{
        return deleteMode
    }
    fun setCallback(callback: CardItemCallback){
        this.callback=callback
    }
    fun setLongClickEnabled(longClickEnabled: Boolean) {
        this.longClickEnabled = longClickEnabled
    }
    fun setDeleteMode(deleteMode: Boolean) {
        this.deleteMode = deleteMode
        // Turning delete mode off stops the shake animations at once, but the delete icons stay
        // visible until rows are bound again.
        if (!deleteMode) {
            Util.ShakeAnimator.clearAnimations()
        }
    }

}
