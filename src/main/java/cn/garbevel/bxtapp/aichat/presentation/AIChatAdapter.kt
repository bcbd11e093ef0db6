/*
 * Shows a chat list that mixes template cards with messages, using three row layouts.
 * getItemViewType sorts each item by its class and sender. onCreateViewHolder inflates the layout
 * for that type, and onBindViewHolder fills it and sends taps to MessageActionListener. Binding
 * the last AI row while it is still loading saves that message in loadingMessage, which
 * updateLastMessageContent later uses to stream text in. Call setLifecycleOwner before any row is
 * created and setCoroutineScope before any AI row is bound, because the adapter reads both fields
 * at those moments.
 */
package cn.garbevel.bxtapp.aichat.presentation

import com.android.base.adapter.findCachedView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import cn.garbevel.bxtapp.aichat.data.Message
import cn.garbevel.bxtapp.data.model.ChatCat
import cn.garbevel.bxtapp.main.R
import com.android.base.adapter.BaseListAdapter
import com.android.base.adapter.ContainerViewHolder
import com.android.base.imageloader.ImageLoaderHolder
import com.android.base.utils.android.ClipboardUtils
import com.android.base.utils.android.views.inflateOnSingleClick
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.AppContext
import com.app.base.widget.dialog.BaseTipsManager
import com.blankj.utilcode.util.ScreenUtils
import com.qmuiteam.qmui.kotlin.onClick
import app.log.AppLogger
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * AI聊天适配器
 */
class AIChatAdapter @Inject constructor(
    host: Fragment,
) : BaseListAdapter<Any, ContainerViewHolder>(host.requireContext()) {

    /**
     * Read only in onCreateViewHolder, so a holder created before setLifecycleOwner keeps a null
     * owner.
     */
    private var lifecycleOwner: LifecycleOwner? = null
    // 用于播放语音动画的协程作用域
    private var coroutineScope: CoroutineScope? = null
    /**
     * Click lambdas read this field when the tap happens, so a listener set after binding still
     * gets the callbacks.
     */
    private var actionListener: MessageActionListener? = null
    // 列表末尾正在加载中的AI回复消息
    private var loadingMessage: Message? = null
    // 气泡最大宽度：屏幕宽度的75%
    private val bubbleMaxWidth: Int = (ScreenUtils.getScreenWidth() * 0.75).toInt()

    // 消息操作监听接口：封装所有消息相关交互回调
    interface MessageActionListener {
        // 点击配置模版
        fun onConfigClick(cat: ChatCat)

        // Called from the selection hot area after the message's isSelected has already been
        // flipped; the adapter does not redraw the checkbox, so the listener must refresh the row.
        fun onSelectToggle(itemMsg: Message)

        // 点击播放音频
        fun onAudioClick(msg: Message, isPause: Boolean)

        // 点击复制文本消息
        fun onCopyClick(itemMsg: Message)

        // 点击发送失败图标
        fun onSendErrorClick(msg: Message)

        // 点击条目消息
        fun onMessageItemClick()

        // 长按消息条目
        fun onMessageLongClick(itemMsg: Message)
    }

    /**
     * With no scope, launch is never called in playAudioAnim, so the icon stays still and the job
     * tag is set to null.
     */
    fun setCoroutineScope(coroutineScope: CoroutineScope) {
        this.coroutineScope = coroutineScope
    }

    fun setLifecycleOwner(owner: LifecycleOwner) {
        lifecycleOwner = owner
    }

    fun setActionListener(onClick: MessageActionListener) {
        actionListener = onClick
    }

    /**
     * 更新最后一条消息的内容
     */
    fun updateLastMessageContent(content: String) {
        // Does nothing unless an AI row was bound while loading in the last position. It changes
        // the saved message in place and then rewrites the last slot; for example, with 5 items it
        // writes index 4. If the list is empty, the content still changes but no slot is updated.
        loadingMessage?.let {
            it.content = content
            // 加载中的消息始终是最后一条消息
            val index = getSize() - 1
            if (index < 0) return
            setItem(index, it)
        }
    }

    /**
     * 判断是否是我发送的消息，解析Message中的"fuid"字段，判断是接收消息还是发送消息
     */
    private fun isSentByMe(message: Message): Boolean {
        // The non-empty check stops an empty fuid from matching through the user-id branch. The
        // "is_send_msg" marker alone is enough to count as sent.
        return (message.fuid.isNotEmpty() &&
                message.fuid == AppContext.appDataSource.user().user_id) ||
                message.fuid == "is_send_msg"
    }

    /**
     * 播放语音动画
     */
    private fun playAudioAnim(img: ImageView, itemMsg: Message) {
        // 检测当前是否"正在播放语音"的状态
        if (img.tag is Message && !(img.tag as Message).isPlayVoiceIng) return
        (img.getTag(R.id.ivPlayAudio) as? Job)?.cancel()
        // Any earlier job stored under this view's key is cancelled first, so a recycled view does
        // not run two loops. One cycle shows frames 1, 2 and 0 for 300 ms each, 900 ms in all, and
        // then calls itself again. Each new call checks the view's tag again, so the loop ends
        // once the message bound there is not playing.
        img.setTag(R.id.ivPlayAudio, coroutineScope?.launch {
            // 音波动画
            img.setImageResource(R.drawable.icon_chat_speak_1)
            delay(300)
            img.setImageResource(R.drawable.icon_chat_speak_2)
            delay(300)
            img.setImageResource(R.drawable.icon_chat_speak_0)
            delay(300)
            // 循环播放动画
            playAudioAnim(img, itemMsg)
        })
    }

    /**
     * Example: a Message whose fuid equals the current user_id gives 200, a Message from any other
     * sender gives 100, and a ChatCat or any other object gives 1.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item) {
            is Message -> if (isSentByMe(item)) 200 else 100
            // 配置模版消息
            else -> 1
        }
    }

    override fun onBindViewHolder(viewHolder: ContainerViewHolder, position: Int) {
        viewHolder.run {
            // A null item returns before any click or long-click listener is set on the row.
            if (getItem(position) == null) return
            itemView.tag = position
            if (getItem(position) is ChatCat) {
                val cat = getItem(position) as ChatCat
                // 显示配置模版逻辑
                // 显示配置图标
                ImageLoaderHolder.getImageLoader().displayUrl(findCachedView<ImageView>(R.id.ivConfigIcon), cat.thumb_url)
                // 显示配置标题
                findCachedView<TextView>(R.id.tvConfigTitle).text = cat.name
                // 显示配置内容
                findCachedView<TextView>(R.id.tvConfigContent).text = cat.prompt
                // 设置容器点击监听
                val container = findCachedView<ConstraintLayout>(R.id.containerConfigMsg)
                // Only template rows use this handler; it passes the bound ChatCat to the
                // listener.
                container.onClick {
                    actionListener?.onConfigClick(cat)
                }
            } else {
                val message = getItem(position) as Message
                if (isSentByMe(message)) {  // 用户自己的消息
                    // 显示用户文本消息
                    findCachedView<TextView>(R.id.tvSendTextMsg).apply {
                        maxWidth = bubbleMaxWidth
                        text = message.content
                    }
                    // 消息发送失败时显示错误图标
                    findCachedView<ImageView>(R.id.ivSendError).run {
                        // The error icon shows when sendState is false, and tapping it hands the
                        // message back for retry handling.
                        visibleOrGone(!message.sendState)
                        inflateOnSingleClick {
                            actionListener?.onSendErrorClick(message)
                        }
                    }
                    // 多选框
                    findCachedView<CheckBox>(R.id.cbSendSelect).run {
                        // In select mode a loading message hides its checkbox, but the hot area
                        // stays visible, so a tap shows the "still sending" tip instead.
                        visibleOrGone(message.isSelectState && !message.isLoadingMsg)
                        isChecked = message.isSelected
                    }
                    // 扩大列表页面多选点击区域，防止太小不好点击的问题
                    findCachedView<View>(R.id.viewSendSelectHotArea).run {
                        visibleOrGone(message.isSelectState)
                        inflateOnSingleClick {
                            if (message.isLoadingMsg) {
                                BaseTipsManager.showCenterMessage("有消息正在发送中...")
                                return@inflateOnSingleClick
                            }
                            val cbSendSelect = findCachedView<CheckBox>(R.id.cbSendSelect)
                            // The new state is the opposite of what the checkbox shows now, so the
                            // checkbox must match isSelected for the toggle to be right.
                            message.isSelected = !cbSendSelect.isChecked
                            actionListener?.onSelectToggle(message)
                        }
                    }
                } else {    // AI回复的消息
                    // If anything fails while binding an AI row, the error is logged and the
                    // remaining views keep their recycled state. The item click and long-click
                    // handlers below are still set.
                    try {
                        // 显示AI文本消息（无论是否是音频，都显示文本）
                        findCachedView<TextView>(R.id.tvReceiveTextMsg).apply {
                            maxWidth = bubbleMaxWidth
                            tag = message
                            // 记录列表末尾正在加载中的消息
                            if (message.isLoadingMsg && position == getSize() - 1) {
                                loadingMessage = message
                            }
                            text = message.content
                        }
                        // 播放按钮
                        findCachedView<FrameLayout>(R.id.containerPlayAudio).run {
                            // The play button is hidden while the reply is still loading; tapping
                            // it asks for playback from the start (isPause = false).
                            visibleOrGone(!message.isLoadingMsg)
                            inflateOnSingleClick { actionListener?.onAudioClick(message, false) }
                        }
                        // 继续播放按钮
                        findCachedView<FrameLayout>(R.id.containerResumeAudio).run {
                            // Shown only for a paused voice message; isPause = true tells the
                            // listener to resume.
                            visibleOrGone(message.isPauseVoice)
                            inflateOnSingleClick { actionListener?.onAudioClick(message, true) }
                        }
                        // 语音动画
                        findCachedView<ImageView>(R.id.ivPlayAudio).run {
                            // The tag must be set before playAudioAnim, because its guard reads
                            // the tag to decide whether to keep animating.
                            tag = message   // 绑定tag方便动画状态管理
                            playAudioAnim(this, message)
                        }
                        // 多选框
                        findCachedView<CheckBox>(R.id.cbReceiveSelect).run {
                            visibleOrGone(message.isSelectState && !message.isLoadingMsg)
                            isChecked = message.isSelected
                        }
                        // 显示"复制"文本消息
                        findCachedView<TextView>(R.id.tvCopy).run {
                            visibleOrGone(!message.isLoadingMsg)
                            inflateOnSingleClick {
                                // Copies the message text, shows a toast, and only then tells the
                                // listener.
                                ClipboardUtils.copyText(message.content)
                                BaseTipsManager.showCenterMessage("复制成功")
                                actionListener?.onCopyClick(message)
                            }
                        }
                        // 扩大列表页面多选点击区域，防止太小不好点击的问题
                        findCachedView<View>(R.id.viewReceiveSelectHotArea).run {
                            visibleOrGone(message.isSelectState)
                            inflateOnSingleClick {
                                if (message.isLoadingMsg) {
                                    BaseTipsManager.showCenterMessage("有消息正在发送中...")
                                    return@inflateOnSingleClick
                                }
                                val cbReceiveSelect = findCachedView<CheckBox>(R.id.cbReceiveSelect)
                                message.isSelected = !cbReceiveSelect.isChecked
                                actionListener?.onSelectToggle(message)
                            }
                        }
                    } catch (e: Exception) {
                        AppLogger.error("error: $e")
                    }
                }
            }
            // The item click handler is set on every row type, but the long-click handler only on
            // message rows. Type-1 rows never hold a Message, so they never get a long-click
            // handler.
            itemView.inflateOnSingleClick {
                actionListener?.onMessageItemClick()
            }
            val item = getItem(position)
            if (item is Message) {
                itemView.setOnLongClickListener {
                    actionListener?.onMessageLongClick(item)
                    true
                }
            }
        }
    }

    /**
     * 根据viewType创建对应的ViewHolder
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerViewHolder {
        // The view type decides which layout is inflated. Types 100 and 200 get the lifecycleOwner
        // value at creation time, and every other type gets a plain ContainerViewHolder.
        return when (viewType) {
            100 -> {
                val inflate = LayoutInflater.from(context)
                    .inflate(R.layout.adapter_ai_chat_recive, parent, false)
                ReceiverSelectPopHolder(inflate, lifecycleOwner)
            }
            200 -> {
                val inflate = LayoutInflater.from(context)
                    .inflate(R.layout.adapter_ai_chat_send, parent, false)
                // Sent rows use the same holder class as received rows.
                ReceiverSelectPopHolder(inflate, lifecycleOwner)
            }
            else -> {
                val inflate = LayoutInflater.from(context)
                    .inflate(R.layout.adapter_ai_chat_config, parent, false)
                ContainerViewHolder(inflate)
            }
        }
    }
}
