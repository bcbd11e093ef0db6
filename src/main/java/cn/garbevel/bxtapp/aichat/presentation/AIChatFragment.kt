/*
 * Runs a chat screen: a message list with a bottom input that sends typed or spoken text, reads
 * replies aloud and can switch into a multi-select delete mode. A send appends the user message
 * and a loading placeholder, then either takes a whole reply through showMessageData or, in
 * "stream" mode, types reply chunks out one character at a time in startLocalStream. In stream
 * mode, later chunks wait in pendingContents and the final result waits in streamData until typing
 * ends. The sending and streaming flags are shared by these paths: clearing sending stops any
 * typing loop, and stopStreaming clears it before the final result replaces the local messages
 * with server ones. Event-bus subscriptions and the adapter's action listener route user and
 * account events back into these same methods.
 */
package cn.garbevel.bxtapp.aichat.presentation

import android.app.Dialog
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.garbevel.bxtapp.AppNavigator
import cn.garbevel.bxtapp.aichat.data.Message
import cn.garbevel.bxtapp.aichat.data.MessageData
import cn.garbevel.bxtapp.aichat.data.MsgStreamData
import cn.garbevel.bxtapp.aichat.dpToPx
import cn.garbevel.bxtapp.aichat.e.ChatEventBus
import cn.garbevel.bxtapp.aichat.f.ChatTracker
import cn.garbevel.bxtapp.aichat.showAIChatDialog
import cn.garbevel.bxtapp.data.MainViewModel
import cn.garbevel.bxtapp.data.model.ChatCat
import cn.garbevel.bxtapp.data.model.ChatStreamConfig
import cn.garbevel.bxtapp.data.model.ConfigData
import cn.garbevel.bxtapp.home.HomeActivity
import cn.garbevel.bxtapp.login.bus.LoginEvents
import cn.garbevel.bxtapp.main.R
import cn.lanvabex.lib.collect.CollectManager
import com.android.base.app.fragment.BaseListFragment
import com.android.base.app.fragment.tools.StoredValueProperty
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.isViewVisible
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.AppContext
import com.app.base.livedata.base.DefaultLiveBus
import com.app.base.voice.SpeechSynthesizerManager
import com.app.base.voice.VoiceRecognizer
import com.app.base.widget.dialog.BaseTipsManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.reflect.TypeToken
import com.iflytek.cloud.Setting
import com.iflytek.cloud.SpeechUtility
import app.log.AppLogger
import javax.inject.Inject
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.fragment_ai_chat.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call

/**
 * The list holds Any because the adapter mixes Message objects with other local items such as the
 * top cards; the touch listener interface lets onTouch react to presses on the input field.
 */
open class AIChatFragment : BaseListFragment<Any>(), View.OnTouchListener {

    /**
     * Persisted under a fixed key; it is copied into the view model in initView and passed with
     * every send and tracker report. A value of 1 selects the chatPage names in showMessageData
     * and the Message-only emptiness check in exitSelectModeIfEmpty.
     */
    var fromTy: Int by StoredValueProperty("ai_chat_data_from_ty")

    /**
     * Both view models are created lazily on first access, from producers that wrap this fragment.
     */
    val chatViewModel: AIChatViewModel by createViewModelLazy(
        AIChatViewModel::class, ViewModelStoreProducer1(ViewModelFragmentProducer1(this))
    )
    private val mainViewModel: MainViewModel by createViewModelLazy(
        MainViewModel::class, ViewModelStoreProducer2(ViewModelFragmentProducer2(this))
    )

    var dialog: Dialog? = null // 语音输入窗口
        private set
    /**
     * Guards the synthesizer and recognizer setup so it runs once per fragment instance, even
     * though initVoice is called before every playback and every voice dialog.
     */
    private var voiceInited = false         // 语音识别、合成SDK是否初始化完成
    /**
     * playVoice compares this message's msg_id with the tapped one to choose between pausing and
     * switching, and onStop clears its playing flag.
     */
    internal var playingMessage: Message? = null  // 正在听的消息
    private var lastMsgId = "" // 历史消息id

    private val messages = mutableListOf<Message>()
    /**
     * Inserted at position 0 by restoreLocalMessages, so these items sit above any history.
     */
    val pendingItems = mutableListOf<Any>()
    /**
     * Only the exact value "stream" selects streamed sending; the default and any other value send
     * a plain request.
     */
    private var chatSwitch = "chat" // 聊天模式，stream 时按流式发送
    /**
     * Accumulates every character shown so far across all chunks of one reply; sendMessage resets
     * it before each streamed send.
     */
    var streamContent = ""
    /**
     * Appended after the streamed text on every update, so the last bubble keeps this suffix while
     * typing continues; the final replacement in showMessageData drops it.
     */
    val thinkingText = "\r\n\r\n正在思考中..."
    /**
     * Chunks waiting to be typed; the head is the chunk being typed now, and it is removed by
     * value once fully shown.
     */
    val pendingContents = mutableListOf<String>()
    private var streamConfig = ChatStreamConfig()
    /**
     * The final stream result is parked here while typing is running, and it is consumed when the
     * last queued chunk finishes.
     */
    var streamData: MsgStreamData? = null

    // 语音输入模式（按住说话）
    var isLoadingHistory = false
    private var sending = false
    private var streaming = false
    private var streamJob: Job? = null
    private var timeoutJob: Job? = null
    private var apiCall: Call? = null

    /**
     * Set when a preset question is sent; while it is true, onConfigClick refuses further preset
     * clicks.
     */
    internal var cardMode = false

    @Inject
    lateinit var chatAdapter: AIChatAdapter

    @Inject
    lateinit var mMainNavigator: AppNavigator

    fun isSending() = sending

    fun setSending(sending: Boolean) {
        this.sending = sending
    }

    fun isStreaming() = streaming

    fun setApiCall(call: Call) {
        apiCall = call
    }

    fun setLastMsgId(msgId: String) {
        lastMsgId = msgId
    }

    fun getLastMsgId() = lastMsgId

    fun getMessages(): MutableList<Message> = messages

    /**
     * Clearing sending first makes a running typing loop return at its next character check. When
     * this is called from inside the typing coroutine itself, cancel only marks the job, and the
     * non-suspending code that follows still runs.
     */
    fun stopStreaming() {
        sending = false
        timeoutJob?.cancel()
        val job = streamJob
        if (job != null && job.isActive) {
            job.cancel()
        }
    }

    /**
     * Puts the local items (top cards) at the head of the list, then sets up the input.
     */
    open fun restoreLocalMessages() {
        // 将本地数据插入列表头部
        if (pendingItems.isNotEmpty()) {
            chatAdapter.insertItems(0, pendingItems)
        }
        // initChat wires the send button and loads the stream config, so typed sending works only
        // after this method has run.
        initChat()
    }

    override fun getViewContent(): Any = R.layout.fragment_ai_chat

    override fun onPostInit() { // 订阅总线
        // On true, schedules the refresh tip and restores seq from the newest message whose seq is
        // above 0; if no message qualifies, seq keeps its current value.
        ChatEventBus.channel<Boolean>("receiver_ai_chat_reset_chat").observe(this, Observer<Boolean> {
            if (it == true) {
                lifecycleScope.launch { showRefreshTipAfterDelay() }
                // 以最后一条有序号的消息作为当前序号
                for (item in chatAdapter.getItems().reversed()) {
                    if (item is Message) {
                        if (item.seq > 0) {
                            chatViewModel.seq = item.seq
                            return@Observer
                        }
                    }
                }
            }
        })
        // These three channels share one observer class and are told apart by the integer
        // argument.
        ChatEventBus.channel<Boolean>("receiver_ai_chat_clear_all_msg").observe(this, AIChatObserver(1, this))
        LoginEvents.channel<Boolean>("receiver_login_suc").observe(this, AIChatObserver(0, this))
        LoginEvents.channel<Boolean>("receiver_logout_suc").observe(this, AIChatObserver(2, this))
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        // Must come before any view-model call that relies on fromTyValue.
        chatViewModel.fromTyValue = fromTy

        initRecyclerView()

        // 注册底部输入框监听
        etInputMsg.setOnTouchListener(this)
        etInputMsg.addTextChangedListener(InputTextWatcher(this))
        // Registered on the activity; onDestroyView unregisters it through the activity window.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity(), KeyboardHeightListener(this))

        // 设置底部切换语音
        btnLeft.onDebouncedClick(VoiceToggleAction(this))

        // 语音录制
        ivVoice.setRecordAudioListener(RecordVoiceListener(this))

        // 设置删除
        btnDel.onDebouncedClick(BottomSelectDelete(this))
        // 设置取消
        btnCancel.onDebouncedClick(BottomSelectCancel(this))

        // 展示历史聊天信息
        loadLocalHistory(this)

        // 展示AI提示语
        val data = AppContext.storageManager.stableStorage()
            .get<ConfigData?>("common_config", object : TypeToken<ConfigData>() {}.type)
        if (data != null) {
            tvAITips.text = data.modelShowTip.assistant
        }
    }

    /**
     * The per-character delay comes from streamConfig: the first chunk uses
     * first_show_time_per_word and chained chunks use other_show_time_per_word. For example, a
     * 3-character first chunk at 50 ms per word takes about 150 ms.
     */
    fun startLocalStream(content: String, isFirst: Boolean = false) {
        var tempContentSize = 0
        // Marked at once, so chunks and the final result that arrive before the display starts
        // are queued behind it.
        streaming = true
        // Each call replaces streamJob, including the chained call made from inside a finished
        // chunk, so stopStreaming always cancels the newest chunk's job.
        streamJob = lifecycleScope.launch(Dispatchers.Main) {
            // 逐字展示流式内容
            content.forEach { char ->
                if (!sending) {
                    return@launch
                }
                if (!streaming) {
                    streaming = true
                }
                tempContentSize++
                streamContent += char.toString()
                // Every character rewrites the whole last message with the accumulated text plus
                // the thinking suffix.
                chatAdapter.updateLastMessageContent(streamContent + thinkingText)
                if (isFirst) {
                    delay(streamConfig.first_show_time_per_word.toLong())
                } else {
                    delay(streamConfig.other_show_time_per_word.toLong())
                }
                // tempContentSize counts only this chunk's characters; for the chunk "hi", it
                // reaches 2 after the second character, which matches the length, so the chunk is
                // finished.
                if (tempContentSize == content.length) {
                    // Assumes the finished chunk is the queue head; the next head is then typed
                    // without isFirst, so it uses the other per-word delay.
                    pendingContents.remove(content)
                    if (pendingContents.isNotEmpty()) {
                        startLocalStream(pendingContents[0])
                    } else {
                        // Only when the queue is empty does streaming end and the parked final
                        // result get handled.
                        streaming = false
                        streamData?.let { handleStreamResult(it) }
                    }
                }
            }
        }
    }

    /**
     * The final chunk is handled at once when nothing is being typed out, else after the typing.
     */
    @JvmName("applyStreamData")
    fun setStreamData(data: MsgStreamData) {
        if (streaming) streamData = data else handleStreamResult(data)
    }

    override fun onDestroyView() {
        // The listener registered in initView is removed before the view is torn down.
        activity?.window?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Uses a null-checked access because the synthetic view reference may already be gone by
        // onDestroy.
        rvChat?.clearOnScrollListeners()

        SpeechSynthesizerManager.getInstance()?.stop()
        // Cancels the in-flight network call most recently stored through setApiCall.
        apiCall?.cancel()
        super.onDestroy()
    }

    override fun onStop() {
        val player = SpeechSynthesizerManager.getInstance()
        // Playback is stopped rather than paused here, so the message is marked as not playing and
        // isPauseVoice is left untouched.
        if (player?.isSpeaking == true) {
            player.stop()
            playingMessage?.run {
                isPlayVoiceIng = false // 停止播放
                chatAdapter.updateItem(this)
            }
        }
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        refreshRemainingCount()
    }

    private fun initVoice() {
        val context = AppContext.context
        // The speech utility is created only when none exists yet in the process; the per-fragment
        // init below is guarded separately by voiceInited.
        if (SpeechUtility.getUtility() == null) {
            SpeechUtility.createUtility(context, "appid=YOUR_IFLYTEK_APP_ID")
            Setting.setShowLog(true)
        }
        if (!voiceInited) {
            SpeechSynthesizerManager.getInstance()?.init(requireContext())
            VoiceRecognizer.getInstance()?.initRecognizer(requireContext())
            voiceInited = true
        }
    }

    // 展示剩余次数
    fun refreshRemainingCount() {
        val txtCount = AppContext.appDataSource.user().txtCount
        // A count below 1 hides the label. For example, 0 hides it, while 3 shows 剩余3次 with the
        // number in white between labels in font_f1.
        if (txtCount < 1) {
            tvBottomShowCount.gone()
            return
        }
        tvBottomShowCount.text =
            SpanUtils().append("剩余").setForegroundColor(ColorUtils.getColor(R.color.font_f1))
                .append(txtCount.toString()).setForegroundColor(ColorUtils.getColor(R.color.white))
                .append("次").setForegroundColor(ColorUtils.getColor(R.color.font_f1))
                .create()
        tvBottomShowCount.visible()
    }

    // 设置聊天相关
    private fun initChat() {
        // 设置发送
        ivSendMsg.onDebouncedClick(SendMsgClick(this))

        // 从配置中获取聊天模式，没有则使用默认值
        val data = AppContext.storageManager.stableStorage()
            .get<ConfigData?>("common_config", object : TypeToken<ConfigData>() {}.type)
        if (data != null) {
            chatSwitch = data.chatSwitch
            streamConfig = data.chatStreamConfig
        }

        // The list stays hidden for 200 ms after setup, then is shown, scrolled to the end and
        // given 10 dp of bottom padding.
        lifecycleScope.launch {
            delay(200)
            rvChat.visible()
            scrollToBottomNow()
            setListPaddingBottom(dpToPx(10))
        }

        // 拖动列表时收起键盘
        rvChat.clearOnScrollListeners()
        rvChat.addOnScrollListener(ChatScrollListener(this))
    }

    private fun initRecyclerView() {
        rvChat.run {
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            layoutManager = LinearLayoutManager(
                requireContext()
            )
            adapter = chatAdapter
        }
        with(chatAdapter) {
            setCoroutineScope(lifecycleScope)
            setLifecycleOwner(this@AIChatFragment)
            setActionListener(object : AIChatAdapter.MessageActionListener {
                // 常用问题点击回调
                override fun onConfigClick(cat: ChatCat) {
                    // Preset questions are accepted only when neither card mode nor a send is
                    // active; otherwise a busy tip is shown.
                    if (!cardMode && !sending) {
                        val name = cat.name
                        if (name.isNotEmpty()) {
                            val value = "question_$name"
                            HashMap<String, String>().run {
                                put("page", "chatPage")
                                put("type", "button")
                                if (value.isNotEmpty()) put("name", value)
                                CollectManager.reportSimple("click", this)
                            }
                        }
                        // Passing ty sends down the preset path, which skips the login check in
                        // sendMessage.
                        sendMessage(cat.prompt, ty = cat.ty)
                        return
                    }
                    BaseTipsManager.showCenterMessage("有消息正在发送中...")
                }

                // 选择状态变化
                override fun onSelectToggle(itemMsg: Message) {
                    chatViewModel.updateSelectedMsgIds(itemMsg)
                    updateItem(itemMsg)
                }

                override fun onAudioClick(msg: Message, isPause: Boolean) {
                    playVoice(msg, isPause)
                }

                override fun onCopyClick(itemMsg: Message) {
                    ChatTracker.reportCopy(fromTy)
                }

                // 重新发送
                override fun onSendErrorClick(msg: Message) {
                    // A retry removes the failed message and sends its content again as a new
                    // message.
                    removeItem(msg)
                    sendMessage(msg.content, isRetry = true)
                }

                override fun onMessageItemClick() {
                    hideKeyboard()
                }

                override fun onMessageLongClick(itemMsg: Message) {
                    // 长按消息进入多选模式，并选中该条
                    if (!itemMsg.isLoadingMsg && !containerBottomSelect.isViewVisible()) {
                        applySelectMode(true)
                        itemMsg.isSelected = true
                        onSelectToggle(itemMsg)
                    }
                }
            })
        }
    }

    override fun onTouch(view: View, ev: MotionEvent): Boolean {
        // Only touches on the input field trigger the action, and returning false lets the
        // EditText still handle the touch for focus and cursor placement.
        if (view.id == R.id.etInputMsg) {
            val currentActivity = activity
            if (currentActivity is HomeActivity) {
                lifecycleScope.launch {
                    AIChatOnTouchAction(currentActivity).execute()
                }
            }
        }
        return false
    }

    /**
     * Checks run in order: empty text shows a tip, a logged-out non-preset send opens login, and a
     * visible select bar silently ignores the send. The user message and a loading placeholder are
     * appended before any request, so showMessageData and onSendFailed can find them at the tail
     * of the list.
     */
    fun sendMessage(message: String, isRetry: Boolean = false, ty: Int = -1, isText: Boolean = true) {
        if (message.isEmpty()) {
            BaseTipsManager.showCenterMessage("信息不能为空")
        } else if (!AppContext.appDataSource.userLogined() && ty == -1) {
            AppNavigator.navigateToLogin(mMainNavigator)
        } else if (!containerBottomSelect.isViewVisible()) {
            hideKeyboard()
            val userMsg = chatViewModel.createMessage(message, isSend = true)
            addMessage(userMsg)
            addMessage(chatViewModel.getLoadingContentMessage())
            lifecycleScope.launch {
                sendMsgDelay(this@AIChatFragment)
            }
            // The preset path sets cardMode instead of sending, shows the default reply for ty and
            // notifies the main view model.
            if (ty != -1) {
                // 常用问题，展示默认回复
                cardMode = true
                lifecycleScope.launch {
                    saveMessageAfterDelay(userMsg)
                }
                lifecycleScope.launch {
                    updateDefaultContentMsgUI(ty)
                }
                mainViewModel.sendCardClick(ty)
            } else {
                sending = true
                // The timeout job is kept so that stopStreaming can cancel it.
                timeoutJob = lifecycleScope.launch {
                    sendMsgTimeout(this@AIChatFragment)
                }
                // Clears all leftovers from the previous streamed reply; each send gives the
                // callback a new flag that starts as true.
                if (chatSwitch == "stream") {
                    streamContent = ""
                    streaming = false
                    pendingContents.clear()
                    streamData = null
                    chatViewModel.sendMsgStream(
                        fromTy, message, 1000, null,
                        SendStreamCallback(this, Ref.BooleanRef().apply { element = true }),
                        SendStreamCallStarted(this)
                    )
                } else {
                    chatViewModel.sendMsg(fromTy, message, 1000, SendNorMsgSuccess(this))
                }
            }
            // seq is reset to 0 after every accepted send, whichever path was taken.
            chatViewModel.seq = 0
            ChatTracker.reportSendMessage(fromTy, if (isText) "text" else "voice")
        }
    }

    fun showMessageData(msg: MessageData) {
        // Error code 2011 opens a dialog and reports a show event; any other nonzero code shows
        // errorMsg, or the default failure text when errorMsg is empty.
        if (msg.errorCode != 0) {
            if (msg.errorCode != 2011) {
                if (msg.errorMsg.isNotEmpty()) {
                    BaseTipsManager.showCenterMessage(msg.errorMsg)
                } else {
                    BaseTipsManager.showCenterMessage("发送失败")
                }
            } else {
                val page: String
                val name: String
                if (fromTy != 1) {
                    page = "assistantChatPage"
                    name = "member_enter3"
                } else {
                    page = "chatPage"
                    name = "member_enter1"
                }
                requireContext().showAIChatDialog(ShowTipDialogAction(this, page, name))
                val map = HashMap<String, String>()
                map["page"] = page
                map["type"] = "button"
                map["name"] = name
                CollectManager.reportSimple("show", map)
            }
            // Every error ends here, which marks the user message as failed and removes the
            // loading placeholder.
            onSendFailed()
        } else {
            // 查找最后一条本地消息替换为服务端消息
            try {
                // Scans newest first for a local_ message whose content equals the returned
                // question; the reversed index maps back to a position, so with 10 items, index 1
                // gives position 8, and the answer goes into position 9, where the placeholder
                // sits.
                for ((index, item) in chatAdapter.getItems().reversed().withIndex()) {
                    if (item is Message && item.msg_id.startsWith("local_")) {
                        // If items is empty or the contents differ, nothing is replaced and the
                        // scan moves on to older local messages.
                        if (!msg.items.isNullOrEmpty() && item.content == msg.items[0].content) {
                            val position = chatAdapter.getSize() - 1 - index
                            val question = msg.items[0]
                            // 替换用户消息
                            chatAdapter.setItem(position, question)
                            chatViewModel.saveMessageToDB(question)
                            if (msg.items.size > 1) {
                                val answer = msg.items[1]
                                answer.isLoadingMsg = false
                                // 替换回复消息
                                chatAdapter.setItem(position + 1, answer)
                                // The question is saved right away, while the answer is saved and
                                // the remaining count refreshed inside a coroutine.
                                lifecycleScope.launch {
                                    chatViewModel.saveMessageToDB(answer)
                                    refreshRemainingCount()
                                }
                            }
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                AppLogger.log("error: $e")
            }
            scrollIfNeeded()
        }

        chatViewModel.seq = 0
    }

    private fun handleStreamResult(data: MsgStreamData) {
        // Clears sending and cancels the timeout before the result is shown.
        stopStreaming()
        // 展示最后一条问答信息
        val qaResult = data.qa_result
        val itemData = MessageData()
        // A ret of 1 and a null ret both map to success (0); any other value passes through, so a
        // ret of 2011 leads to the dialog.
        itemData.errorCode = if (data.ret == 1) 0 else data.ret ?: 0
        itemData.errorMsg = data.msg ?: ""
        // The question is added before the answer, so items[0] is the question and items[1] the
        // answer, as showMessageData expects; the answer's seq becomes latest_seq.
        qaResult?.q?.let { itemData.items.add(it) }
        qaResult?.a?.let {
            itemData.items.add(it)
            itemData.latest_seq = it.seq
        }
        showMessageData(itemData)
    }

    fun loadDataOnSuccess(callback: LoadDataCallback, hasData: Boolean) {
        LoadDataSuccessAction(callback, hasData).execute()
    }

    fun loadLocalDataOnSuccess(callback: LocalDataCallback, data: List<Message>) {
        LoadLocalDataSuccessAction(callback, data).execute()
    }

    fun prepareDelete() {
        showLoading(false)
    }

    fun hideLoading() {
        dismissLoading()
    }

    /**
     * 列表已在底部时滚动到最后一条
     */
    fun scrollIfNeeded() {
        // If the list can still scroll down, the user has moved away from the end, so the view is
        // not moved.
        if (rvChat.canScrollVertically(1)) {
            return
        }
        scrollToBottomNow()
    }

    fun scrollToBottomNow() {
        try {
            val range = rvChat?.computeVerticalScrollRange() ?: 0
            val manager = rvChat?.layoutManager as LinearLayoutManager
            // stackFromEnd turns on only when the content is taller than the screen height minus
            // 120 dp. If rvChat is null, the cast throws, and the error is caught and logged.
            manager.stackFromEnd = range > ScreenUtils.getAppScreenHeight() - dpToPx(120)
            manager.scrollToPositionWithOffset(chatAdapter.getSize() - 1, Int.MIN_VALUE)
        } catch (e: Exception) {
            AppLogger.log("error: $e")
        }
    }

    private fun setListPaddingBottom(padding: Int) {
        rvChat.setPadding(rvChat.paddingLeft, rvChat.paddingTop, rvChat.paddingRight, padding)
    }

    fun onSendFailed() {
        // 发送消息失败，更改发送的消息状态并移除加载中的消息
        if (chatAdapter.getSize() > 1) {
            val message = chatAdapter.getItems()[chatAdapter.getSize() - 2] as Message
            message.sendState = false
            message.isLoadingMsg = false
            chatAdapter.updateItem(message)
            chatAdapter.removeItemAt(chatAdapter.getSize() - 1)
        }
    }

    fun applySelectMode(isShow: Boolean) {
        // Works on a copy: every Message gets the new select state and loses its selection, then
        // the whole list is pushed back.
        val list = chatAdapter.getItems().toMutableList()
        for (item in list) {
            if (item is Message) {
                item.isSelectState = isShow
                item.isSelected = false
            }
        }
        chatAdapter.setItems(list)
        containerBottomSelect.visibleOrGone(isShow)
        containerBottomInput.visibleOrGone(!isShow)
        val currentActivity = activity
        if (currentActivity is HomeActivity) {
            // Inside HomeActivity, the main bottom bar is hidden while select mode is shown.
            currentActivity.findViewById<BottomNavigationView>(R.id.mainBottomBar)!!.visibleOrGone(!isShow)
        }
    }

    fun exitSelectModeIfEmpty() {
        var noMessage = true
        // When fromTy is 1, only Message items count, so local cards alone do not keep select mode
        // open; otherwise the adapter's emptiness decides.
        if (fromTy == 1) {
            for (item in chatAdapter.getItems()) {
                if (item is Message) {
                    noMessage = false
                }
            }
        } else {
            noMessage = chatAdapter.isEmpty
        }
        if (noMessage) {
            applySelectMode(false)
        }
    }

    fun hideKeyboard() {
        // 隐藏键盘
        val currentActivity = activity
        if (currentActivity != null && KeyboardUtils.isSoftInputVisible(currentActivity)) {
            KeyboardUtils.hideSoftInput(currentActivity)
        }
    }

    fun checkRecordPermission() {
        activity?.let {
            // When permission is already granted, voice is set up and the dialog is shown and
            // stored; otherwise a request is made, and its callback receives the activity and this
            // fragment.
            if (chatViewModel.isOpenRecodePermission(it)) {
                initVoice() //提前初始化语音识别
                hideKeyboard() // 隐藏输入法
                dialog = ShowVoiceDialogAction(this).invoke()
            } else {
                chatViewModel.requestRecordVoicePermission(it, RecordPermissionCallback(it, this))
            }
        }
    }

    fun dismissVoiceDialog() {
        dialog?.dismiss()
    }

    private fun playVoice(message: Message, clickPlay: Boolean) {
        initVoice()
        // A failed network check stops playback handling, and so does a missing synthesizer
        // instance.
        if (AppContext.context.checkNetwork(true)) {
            val player = SpeechSynthesizerManager.getInstance() ?: return
            // A tap on a paused message resumes it instead of starting over.
            if (clickPlay && message.isPauseVoice) { // 点击继续播放
                player.resume()
                message.isPlayVoiceIng = true
                message.isPauseVoice = false
                chatAdapter.updateItem(message)
            } else {
                if (player.isSpeaking == true) {
                    // Tapping the message that is speaking, when it is not paused, pauses it;
                    // tapping another message stops the current one and resets its flags before
                    // the new speech starts.
                    if (message.msg_id == playingMessage?.msg_id) {
                        if (!message.isPauseVoice) { // 暂停播放
                            player.pause()
                            message.isPlayVoiceIng = false
                            message.isPauseVoice = true
                            chatAdapter.updateItem(message)
                            ChatTracker.reportNamedClick(fromTy, "stop_playback")
                            return
                        }
                    } else { // 播放新条目，停止之前的条目
                        player.stop()
                        playingMessage?.let {
                            it.isPlayVoiceIng = false
                            it.isPauseVoice = false
                            chatAdapter.updateItem(it)
                        }
                    }
                }
                ChatTracker.reportNamedClick(fromTy, "voice_playback")
                // Starts speech from the beginning of the content; the callback receives this
                // fragment, the tap flag and the message.
                player.speak(message.content, VoicePlaybackCallback(this, clickPlay, message))
            }
        }
    }

    private fun addMessage(msg: Message) {
        try {
            chatAdapter.addItem(msg)
            // Every added message also posts true on the select_pop_dismiss channel; any error is
            // logged and swallowed.
            DefaultLiveBus.channel<Boolean>("receiver_select_pop_dismiss").postValue(true)
        } catch (e: Exception) {
            AppLogger.log("error: $e")
        }
    }

}
