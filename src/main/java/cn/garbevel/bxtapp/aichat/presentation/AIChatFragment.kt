package cn.garbevel.bxtapp.aichat.presentation

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.garbevel.bxtapp.MainNavigator
import cn.garbevel.bxtapp.aichat.AIChatUtils
import cn.garbevel.bxtapp.aichat.data.Message
import cn.garbevel.bxtapp.aichat.data.MessageData
import cn.garbevel.bxtapp.aichat.data.MsgStreamData
import cn.garbevel.bxtapp.aichat.event.AIChatLiveBus
import cn.garbevel.bxtapp.aichat.statistics.report.AIChatReporter
import cn.garbevel.bxtapp.data.MainViewModel
import cn.garbevel.bxtapp.data.model.ChatCat
import cn.garbevel.bxtapp.data.model.ChatStreamConfig
import cn.garbevel.bxtapp.data.model.ConfigData
import cn.garbevel.bxtapp.home.HomeActivity
import cn.garbevel.bxtapp.login.event.LoginLiveBus
import cn.garbevel.bxtapp.main.R
import cn.lanvabex.lib.collect.CollectManager
import com.android.base.app.fragment.BaseListFragment
import com.android.base.app.fragment.tools.argument
import com.android.base.utils.android.views.gone
import com.android.base.utils.android.views.isViewVisible
import com.android.base.utils.android.views.onDebouncedClick
import com.android.base.utils.android.views.visible
import com.android.base.utils.android.views.visibleOrGone
import com.app.base.AppContext
import com.app.base.livedata.base.AppLiveBus
import com.app.base.statistical.report.StatisticalReport
import com.app.base.voice.VoicePlayer
import com.app.base.voice.VoiceRecognizer
import com.app.base.widget.dialog.ToastDialog
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.reflect.TypeToken
import com.iflytek.cloud.Setting
import com.iflytek.cloud.SpeechUtility
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_ai_chat.*
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.Call

class AIChatFragment : BaseListFragment<Any>(), View.OnTouchListener {

    var fromTy: Int by argument("ai_chat_data_from_ty")

    val chatViewModel: AIChatViewModel by viewModels()
    private val mainViewModel: MainViewModel by viewModels()

    var dialog: Dialog? = null // 语音输入窗口
        private set
    private var voiceInited = false         // 语音识别、合成SDK是否初始化完成
    private var playingMessage: Message? = null  // 正在听的消息
    private var lastMsgId = "" // 历史消息id

    private val messages = mutableListOf<Message>()
    val pendingItems = mutableListOf<Any>()
    private var chatSwitch = "chat" // 聊天模式，stream 时按流式发送
    private var streamContent = ""
    private val thinkingText = "\r\n\r\n正在思考中..."
    private val pendingContents = mutableListOf<String>()
    private var streamConfig = ChatStreamConfig()
    private var streamData: MsgStreamData? = null

    private var loadingHistory = false
    private var sending = false
    private var streaming = false
    private var streamJob: Job? = null
    private var apiCall: Call? = null
    private var inputWatcher: TextWatcher? = null

    private var cardMode = false

    @Inject
    lateinit var chatAdapter: AIChatAdapter

    @Inject
    lateinit var mMainNavigator: MainNavigator

    /**
     * Clearing sending also stops any per-character display at its next step.
     */
    private fun stopSending() {
        sending = false
        val job = streamJob
        if (job != null && job.isActive) {
            job.cancel()
        }
    }

    protected fun addLocalData() {
        // 将本地数据插入列表头部
        if (pendingItems.isNotEmpty()) {
            chatAdapter.addAll(0, pendingItems)
        }
    }

    override fun provideLayout(): Any = R.layout.fragment_ai_chat

    override fun subscribeEvents() { // 订阅总线
        val chatBus = AIChatLiveBus.bus
        chatBus.subscribe<Boolean>("receiver_ai_chat_reset_chat").observe(this, Observer<Boolean> {
            if (it) {
                lifecycleScope.launch { }
                // 以最后一条有序号的消息作为当前序号
                for (item in chatAdapter.dataList().reversed()) {
                    if (item is Message) {
                        if (item.seq > 0) {
                            chatViewModel.setSeq(item.seq)
                            return@Observer
                        }
                    }
                }
            }
        })
        chatBus.subscribe<Boolean>("receiver_ai_chat_clear_all_msg").observe(this, Observer<Boolean> {
            if (it) {
                messages.clear()
                chatAdapter.replaceAll(mutableListOf<Any>())
            }
        })

        val loginBus = LoginLiveBus.bus
        loginBus.subscribe<Boolean>("receiver_login_suc").observe(this, Observer<Boolean> {
            updateTxtCount()
            loadLocalData()
        })
        // On logout, history is cleared but local items are put back at the top.
        loginBus.subscribe<Boolean>("receiver_logout_suc").observe(this, Observer<Boolean> {
            messages.clear()
            chatAdapter.replaceAll(mutableListOf<Any>())
            addLocalData()
        })
    }

    override fun onViewPrepared(view: View, savedInstanceState: Bundle?) {
        super.onViewPrepared(view, savedInstanceState)
        chatViewModel.setFromTyValue(fromTy)

        initRecyclerView()

        // 注册底部输入框监听
        etInputMsg.setOnTouchListener(this)
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                ivSendMsg.isSelected = !s.isNullOrEmpty()
            }
        }
        inputWatcher = watcher
        etInputMsg.addTextChangedListener(watcher)
        // When the soft keyboard opens, the list follows to the end only if it was already at the
        // bottom.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity()) { height ->
            if (height > 0) {
                scrollToBottomIfAtEnd()
            }
        }

        // 设置底部切换语音
        btnLeft.onDebouncedClick {
            checkVoicePermission()
        }

        // 语音录制
        ivVoice.setOnRecordListener { isStart ->
            if (isStart) checkVoicePermission() else finishVoiceRecord()
        }

        // 设置删除
        btnDel.onDebouncedClick {
            // filter builds a separate list first, so removing items does not change the list
            // being iterated.
            chatAdapter.dataList().filterIsInstance<Message>().filter { it.isSelected }
                .forEach { chatAdapter.remove(it) }
            exitSelectIfEmpty()
        }
        // 设置取消
        btnCancel.onDebouncedClick {
            switchSelectMode(false)
        }

        // 展示历史聊天信息
        if (!AppContext.appDataSource().userLogined()) {
            addLocalData()
            initChat()
        } else {
            loadLocalData()
        }

        // 展示AI提示语
        val data = AppContext.storageManager().stableStorage()
            .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
        if (data != null) {
            tvAITips.text = data.modelShowTip.assistant
        }
    }

    /**
     * Shows one chunk a character at a time and then chains to the next queued chunk, so chunks
     * never display in parallel. The loop stops at the next character once sending is cleared. The
     * thinking text is appended during display only and is never kept in streamContent.
     */
    private fun showLocalStream(content: String, isFirst: Boolean = false) {
        var tempContentSize = 0
        lifecycleScope.launch(Dispatchers.Main) {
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
                chatAdapter.updateStreamContent(streamContent + thinkingText)
                if (isFirst) {
                    delay(streamConfig.first_show_time_per_word)
                } else {
                    delay(streamConfig.other_show_time_per_word)
                }
                // After the last character, the finished chunk is dropped from the head of the
                // queue. If chunks are still waiting, the next one starts; otherwise streaming
                // ends and any result that was held back is handled now.
                if (tempContentSize == content.length) {
                    // remove() drops the first equal string, which is the head of the queue
                    // because only pendingContents[0] is ever displayed.
                    pendingContents.remove(content)
                    if (pendingContents.isNotEmpty()) {
                        showLocalStream(pendingContents[0])
                    } else {
                        streaming = false
                        streamData?.let { handleStreamResult(it) }
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        // 移除输入框监听
        etInputMsg?.removeTextChangedListener(inputWatcher)
        rvChat?.clearOnScrollListeners()

        VoicePlayer.getInstance().stop()
        apiCall?.cancel()
        super.onDestroy()
    }

    override fun onStop() {
        // Playback is stopped when the page leaves the screen, and the playing item's icon is
        // reset so it does not show as playing.
        if (VoicePlayer.getInstance().isSpeaking() == true) {
            VoicePlayer.getInstance().stop()
            playingMessage?.run {
                isPlayVoiceIng = false // 停止播放
                chatAdapter.notifyElementChanged(this)
            }
        }
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        updateTxtCount()
    }

    private fun initVoice() {
        val context = AppContext.get()
        // The speech utility is created only once per process. The player and recognizer are
        // initialised once per fragment instance.
        if (SpeechUtility.getUtility() == null) {
            SpeechUtility.createUtility(context, "appid=YOUR_IFLYTEK_APP_ID")
            Setting.setShowLog(true)
        }
        if (!voiceInited) {
            VoicePlayer.getInstance().init(requireContext())
            VoiceRecognizer.getInstance().init(requireContext())
            voiceInited = true
        }
    }

    // 展示剩余次数
    private fun updateTxtCount() {
        val txtCount = AppContext.appDataSource().user().txtCount
        // A count below 1 hides the label instead of showing zero.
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
        ivSendMsg.onDebouncedClick {
            sendMsg(etInputMsg.text.toString())
            etInputMsg.setText("")
        }

        // 从配置中获取聊天模式，没有则使用默认值
        val data = AppContext.storageManager().stableStorage()
            .getEntity("common_config", object : TypeToken<ConfigData>() {}.type) as ConfigData?
        if (data != null) {
            chatSwitch = data.chatSwitch
            streamConfig = data.chatStreamConfig
        }

        // The list is revealed after a short delay and then scrolled to the end with bottom
        // padding.
        lifecycleScope.launch {
            delay(200)
            rvChat.visible()
            scrollToBottom()
            setListPaddingBottom(AIChatUtils.dp2px(10))
        }

        // 拖动列表时收起键盘
        rvChat.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    hideKeyboard()
                }
            }
        })
        autoRefresh()
    }

    private fun initRecyclerView() {
        rvChat.run {
            setHasFixedSize(true)
            (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
            setDataManager(chatAdapter)
            layoutManager = LinearLayoutManager(
                requireContext()
            )
            adapter = wrapLoadMoreAdapter(chatAdapter, false)
        }
        with(chatAdapter) {
            setLifecycleScope(lifecycleScope)
            bindFragment(this@AIChatFragment)
            setOnItemActionListener(object : AIChatAdapter.OnItemActionListener {
                // 重新发送
                override fun onResend(itemMsg: Message) {
                    remove(itemMsg)
                    sendMsg(itemMsg.content)
                }

                override fun onPlayVoice(itemMsg: Message, clickPlay: Boolean) {
                    playVoice(itemMsg, clickPlay)
                }

                // 选择状态变化
                override fun onSelectChanged(itemMsg: Message) {
                    chatViewModel.updateSelectedMsgIds(itemMsg)
                    notifyElementChanged(itemMsg)
                }

                // 常用问题点击回调
                override fun onCategoryClick(itemMsg: ChatCat) {
                    // Category clicks are refused while a card answer is pending or a message is
                    // sending, and a toast is shown instead.
                    if (!cardMode && !sending) {
                        val name = itemMsg.name
                        if (name.isNotEmpty()) {
                            val value = "question_$name"
                            HashMap<String, String>().run {
                                put("page", "chatPage")
                                put("type", "button")
                                if (value.isNotEmpty()) put("name", value)
                                CollectManager.onEvent("click", this)
                            }
                        }
                        sendMsg(itemMsg.prompt, itemMsg.ty)
                        return
                    }
                    ToastDialog.show("有消息正在发送中...")
                }

                override fun onItemClick(itemMsg: Message) {
                    AIChatReporter.statisticsItemClick(fromTy)
                }

                override fun onHideKeyboard() {
                    hideKeyboard()
                }

            })
        }

        refreshView().setRefreshEnable(true)
        refreshView().setLoadMoreEnable(false)
        setLoadMoreAutoEnable(false)
    }

    /**
     * Returning false lets the EditText still handle the touch; only the home bottom bar is
     * hidden.
     */
    override fun onTouch(view: View, ev: MotionEvent): Boolean {
        if (view.id == R.id.etInputMsg) {
            val currentActivity = hostActivity()
            if (currentActivity is HomeActivity) {
                lifecycleScope.launch {
                    currentActivity.findViewById<BottomNavigationView>(R.id.mainBottomBar).gone()
                }
            }
        }
        return false
    }

    private fun sendMsg(content: String, ty: Int = -1, isText: Boolean = true) {
        if (content.isEmpty()) {
            ToastDialog.show("信息不能为空")
        } else if (!AppContext.appDataSource().userLogined() && ty == -1) {
            mMainNavigator.openLogin()
        } else if (!containerBottomSelect.isViewVisible()) {
            hideKeyboard()
            val message = chatViewModel.createMessage(content, isSelf = true)
            addMessage(message)
            addMessage(chatViewModel.getLoadingContentMessage())
            lifecycleScope.launch {
                scrollToBottom()
            }
            if (ty != -1) {
                // 常用问题，展示默认回复
                cardMode = true
                lifecycleScope.launch {
                    val answer = chatViewModel.getDefaultContentMessage(ty)
                    chatAdapter.replaceAt(chatAdapter.dataSize() - 1, answer)
                    chatViewModel.saveMessageToDB(answer)
                    cardMode = false
                    scrollToBottom()
                }
                chatViewModel.saveMessageToDB(message)
                mainViewModel.sendCardClick(ty)
            } else {
                sending = true
                if (chatSwitch == "stream") {
                    var isFirst = true
                    streamContent = ""
                    streaming = false
                    pendingContents.clear()
                    streamData = null
                    // Incoming chunks are queued. Display starts only when nothing is streaming,
                    // because a running display pulls later chunks itself. Only the first chunk
                    // uses first_show_time_per_word.
                    chatViewModel.sendMsgStream(fromTy, content, 1000, null, { text ->
                        pendingContents.add(text)
                        if (!streaming) {
                            showLocalStream(pendingContents[0], isFirst)
                            isFirst = false
                        }
                    }, { data ->
                        // 仍在逐字展示时先保存，展示完成后再处理
                        if (streaming) streamData = data else handleStreamResult(data)
                    })
                } else {
                    chatViewModel.sendMsg(fromTy, content, 1000) { data ->
                        stopSending()
                        updateServerData(data)
                    }
                }
                streamJob = lifecycleScope.launch {
                    scrollToBottomIfAtEnd()
                }
            }
            // The sequence is reset after every send; the reset-chat event restores it from the
            // list.
            chatViewModel.setSeq(0)
            AIChatReporter.statisticsSend(fromTy, if (isText) "text" else "voice")
        }
    }

    private fun updateServerData(msg: MessageData) {
        if (msg.errorCode != 0) {
            // Error 2011 shows the member tip dialog instead of a toast. The report page and name
            // depend on whether fromTy is 1.
            if (msg.errorCode != 2011) {
                if (msg.errorMsg.isNotEmpty()) {
                    ToastDialog.show(msg.errorMsg)
                } else {
                    ToastDialog.show("发送失败")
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
                AIChatUtils.showVipTipDialog(requireContext()) {
                    StatisticalReport.report("click", page, "button", name)
                }
                StatisticalReport.report("show", page, "button", name)
            }
            sendFailed()
        } else {
            // 查找最后一条本地消息替换为服务端消息
            try {
                // Walks the list from the end, so the newest local_ message with matching content
                // is replaced. With 5 items and a reversed index of 1, the adapter position is 5 -
                // 1 - 1 = 3.
                for ((index, item) in chatAdapter.dataList().reversed().withIndex()) {
                    if (item is Message && item.msg_id.startsWith("local_")) {
                        if (!msg.items.isNullOrEmpty() && item.content == msg.items[0].content) {
                            val position = chatAdapter.dataSize() - 1 - index
                            val question = msg.items[0]
                            // 替换用户消息
                            chatAdapter.replaceAt(position, question)
                            chatViewModel.saveMessageToDB(question)
                            if (msg.items.size > 1) {
                                val answer = msg.items[1]
                                answer.loadingMsg = false
                                // 替换回复消息
                                chatAdapter.replaceAt(position + 1, answer)
                                lifecycleScope.launch {
                                    chatViewModel.saveMessageToDB(answer)
                                    updateTxtCount()
                                }
                            }
                            break
                        }
                    }
                }
            } catch (e: Exception) {
                h.a.a.b("error: $e")
            }
            scrollToBottomIfAtEnd()
        }

        chatViewModel.setSeq(0)
    }

    private fun handleStreamResult(data: MsgStreamData) {
        stopSending()
        // 展示最后一条问答信息
        val qaResult = data.qa_result
        val itemData = MessageData()
        // A ret of 1 maps to errorCode 0 (success), and a null ret also becomes 0. Any other ret
        // is passed through as the error code.
        itemData.errorCode = if (data.ret == 1) 0 else data.ret ?: 0
        itemData.errorMsg = data.msg ?: ""
        qaResult?.q?.let { itemData.items.add(it) }
        qaResult?.a?.let {
            itemData.items.add(it)
            itemData.latest_seq = it.seq
        }
        updateServerData(itemData)
    }

    private fun loadLocalData() {
        pendingItems.clear()
        chatViewModel.hasLocalData(fromTy) { loadNetData() }
    }

    /**
     * 加载网络历史消息
     */
    private fun loadNetData() {
        showLoadingLayout()
        // Local items are added and chat input is set up only after the final page, so initChat
        // runs once.
        chatViewModel.loadMsg(fromTy, lastMsgId) { data ->
            addHistoryMessages(data)
            loadingHistory = data.has_next
            if (data.has_next) {
                // Pages are fetched back to back until has_next is false. The next request starts
                // from the first message held, which is the oldest one loaded so far.
                lastMsgId = messages.firstOrNull()?.msg_id ?: ""
                loadNetData()
            } else {
                addLocalData()
                initChat()
            }
        }
    }

    private fun addHistoryMessages(data: MessageData) {
        // Each page is reversed and inserted at the front, so older pages end up before newer
        // ones. The adapter is filled only once, after the last page.
        messages.addAll(0, data.items.reversed().toMutableList())

        // 没有更多数据
        if (!data.has_next) {
            chatAdapter.replaceAll(messages)
        }
    }

    /**
     * 列表已在底部时滚动到最后一条
     */
    private fun scrollToBottomIfAtEnd() {
        // If the list can still scroll down, the user has scrolled up to read older messages, so
        // their position is kept.
        if (rvChat.canScrollVertically(1)) {
            return
        }
        scrollToBottom()
    }

    private fun scrollToBottom() {
        try {
            val range = rvChat?.computeVerticalScrollRange() ?: 0
            val manager = rvChat?.layoutManager as LinearLayoutManager
            // stackFromEnd is set only when the content is taller than the screen minus 120dp, so
            // a short conversation stays anchored at the top.
            manager.stackFromEnd = range > ScreenUtils.getAppScreenHeight() - AIChatUtils.dp2px(120)
            // Int.MIN_VALUE is the layout manager's invalid-offset marker, so this behaves like
            // scrollToPosition on the last item.
            manager.scrollToPositionWithOffset(chatAdapter.dataSize() - 1, Int.MIN_VALUE)
        } catch (e: Exception) {
            h.a.a.b("error: $e")
        }
    }

    private fun sendFailed() {
        // 发送消息失败，更改发送的消息状态并移除加载中的消息
        if (chatAdapter.dataSize() > 1) {
            val message = chatAdapter.dataList()[chatAdapter.dataSize() - 2] as Message
            message.sendState = false
            message.loadingMsg = false
            chatAdapter.notifyElementChanged(message)
            chatAdapter.removeAt(chatAdapter.dataSize() - 1)
        }
    }

    private fun switchSelectMode(isShow: Boolean) {
        // Works on a copy with every item unselected, so leaving or entering select mode never
        // keeps a stale selection.
        val list = chatAdapter.dataList().toMutableList()
        for (item in list) {
            if (item is Message) {
                item.isSelectState = isShow
                item.isSelected = false
            }
        }
        chatAdapter.replaceAll(list)
        containerBottomSelect.visibleOrGone(isShow)
        containerBottomInput.visibleOrGone(!isShow)
        val currentActivity = hostActivity()
        if (currentActivity is HomeActivity) {
            currentActivity.findViewById<BottomNavigationView>(R.id.mainBottomBar).visibleOrGone(!isShow)
        }
    }

    private fun exitSelectIfEmpty() {
        var noMessage = true
        // When fromTy is 1, the list can hold non-Message items, so selection mode ends only when
        // no Message remains.
        if (fromTy == 1) {
            for (item in chatAdapter.dataList()) {
                if (item is Message) {
                    noMessage = false
                }
            }
        } else {
            noMessage = chatAdapter.isEmpty()
        }
        if (noMessage) {
            switchSelectMode(false)
        }
    }

    private fun hideKeyboard() {
        // 隐藏键盘
        val currentActivity = hostActivity()
        if (currentActivity != null && KeyboardUtils.isSoftInputVisible(currentActivity)) {
            KeyboardUtils.hideSoftInput(currentActivity)
        }
    }

    private fun checkVoicePermission() {
        activity?.let {
            if (chatViewModel.isOpenRecodePermission(it)) {
                showVoiceDialog()
            } else {
                chatViewModel.requestRecordVoicePermission(it) { showVoiceDialog() }
            }
        }
    }

    private fun playVoice(message: Message, clickPlay: Boolean) {
        initVoice()
        if (AppContext.get().isNetworkConnected(true)) {
            val player = VoicePlayer.getInstance()
            // A paused item resumes on click. Tapping the item that is playing pauses it. Tapping
            // another item stops the current one and resets its flags before the new one is
            // spoken.
            if (clickPlay && message.isPauseVoice) { // 点击继续播放
                player.resume()
                message.isPlayVoiceIng = true
                message.isPauseVoice = false
                chatAdapter.notifyElementChanged(message)
            } else {
                if (player.isSpeaking() == true) {
                    if (message.msg_id == playingMessage?.msg_id) {
                        if (!message.isPauseVoice) { // 暂停播放
                            player.pause()
                            message.isPlayVoiceIng = false
                            message.isPauseVoice = true
                            chatAdapter.notifyElementChanged(message)
                            AIChatReporter.statisticsVoiceRead(fromTy, "stop_playback")
                            return
                        }
                    } else { // 播放新条目，停止之前的条目
                        player.stop()
                        playingMessage?.let {
                            it.isPlayVoiceIng = false
                            it.isPauseVoice = false
                            chatAdapter.notifyElementChanged(it)
                        }
                    }
                }
                AIChatReporter.statisticsVoiceRead(fromTy, "voice_playback")
                // The item is marked as playing only from the speak callback, not before the
                // request.
                player.speak(message.content) {
                    // 记录并刷新正在播放的条目
                    playingMessage = message
                    message.isPlayVoiceIng = true
                    if (clickPlay) message.isPauseVoice = false
                    chatAdapter.notifyElementChanged(message)
                }
            }
        }
    }

    private fun showVoiceDialog() {
        initVoice() //提前初始化语音识别
        hideKeyboard() // 隐藏输入法

        val builder = AIChatVoiceDialogBuilder(requireContext()).apply {
            setOnResultListener { result ->
                sendMsg(result, isText = false)
            }
        }
        val voiceDialog = AIChatVoiceDialog(builder)
        voiceDialog.setCanceledOnTouchOutside(false)
        voiceDialog.show()
        dialog = voiceDialog
    }

    private fun finishVoiceRecord() {
        dialog?.let { (it as AIChatVoiceDialog).finishRecord() }
    }

    private fun addMessage(msg: Message) {
        try {
            chatAdapter.add(msg)
            // Every added message also posts an event to dismiss the selection popup.
            AppLiveBus.bus.channel<Boolean>("receiver_select_pop_dismiss").postValue(true)
        } catch (e: Exception) {
            h.a.a.b("error: $e")
        }
    }

}
