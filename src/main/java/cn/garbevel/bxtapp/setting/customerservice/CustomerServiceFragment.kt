/*
 * Shows a customer-service chat as a paged list that loads older history with a cursor, polls for
 * new messages and sends typed text. initView builds the list and starts a refresh. loadData calls
 * viewModel.loadMsg, and its callback runs handleData to place items, wires the send controls
 * after the first response, re-arms polling and updates the cursor. The fields loading, loadMode,
 * nextCursor, lastMsgTime, firstLoadDone and hasMoreHistory are shared by load-more, polling and
 * sending, and loading keeps one request in flight at a time. A sent message appears at once, and
 * its send state is set later from the result.
 */
package cn.garbevel.bxtapp.setting.customerservice

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.garbevel.bxtapp.aichat.dpToPx
import cn.garbevel.bxtapp.main.R
import cn.garbevel.bxtapp.setting.customerservice.data.CSMessage
import cn.garbevel.bxtapp.setting.customerservice.data.CSMessageData
import com.android.base.app.fragment.BaseListFragment
import com.android.base.utils.android.views.ViewUtils
import com.app.base.AppContext
import com.app.base.widget.AppNavigationBar
import com.app.base.widget.dialog.BaseTipsManager
import com.blankj.utilcode.util.KeyboardUtils
import dagger.hilt.android.AndroidEntryPoint
import app.log.AppLogger
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_customer_service.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class CustomerServiceFragment : Hilt_CustomerServiceFragment<CSMessage>() {
    @Inject
    lateinit var chatAdapter: CustomerServiceAdapter
    /**
     * Cursor passed to loadMsg and used to choose where history goes; it stays empty until a
     * response returns one and is cleared in onDestroyView.
     */
    private var nextCursor = ""
    /**
     * Holds the ct of the first item of the latest first-load or poll response and is sent with
     * every loadMsg call.
     */
    private var lastMsgTime: Long = 0
    /**
     * Set before loadMsg and cleared at the end of its callback, so onStartLoad, loadData and the
     * polling loop never overlap requests.
     */
    private var loading = false
    private var loadMode: Int = DEFAULT_TYPE
    private var firstLoadDone = false
    /**
     * Turns false once a non-poll response has items but no cursor; after that onStartLoad only
     * ends the load-more state.
     */
    private var hasMoreHistory = true

    /**
     * This stays true only until the first response has been handled.
     */
    private fun isFirstLoadState() = (loadMode == DEFAULT_TYPE && !firstLoadDone)

    private fun isPolling() = loadMode == POLLING

    private val viewModel by viewModels<CustomerServiceViewModel>()

    override fun getViewContent(): Any = R.layout.fragment_customer_service

    /**
     * Scrolls to index getSize() - 1; if rvChat or its layout manager is missing, the cast throws
     * and the error is only logged.
     */
    internal fun scrollToBottom() {
        try {
            (rvChat?.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(chatAdapter.getSize() - 1, 0)
        } catch (e: Exception) {
            AppLogger.d("error: $e")
        }
    }

    private fun initRecyclerView() {
        registerAdapter(chatAdapter)
        rvChat.layoutManager = LinearLayoutManager(requireContext())
        rvChat.adapter = createLoadMoreAdapter(chatAdapter)
        // Tapping any chat item hides the soft keyboard if it is showing.
        chatAdapter.setOnItemClickListener(object : CustomerServiceAdapter.OnItemClickListener {
            override fun onClick() {
                activityIfAlive?.let {
                    if (KeyboardUtils.isSoftInputVisible(it)) {
                        KeyboardUtils.hideSoftInput(it)
                    }
                }
            }
        })
        getXLoadMoreWrapper().setLoadMoreEnable(true)
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        //初始化导航栏
        NBCustomerService
            .apply {
                setNavBarBackground(0)
                setLeftVisible(true)
                setLeftClickListener {
                    requireActivity().finish()
                }
            }
        initRecyclerView()
        // This listener is removed again in onDestroyView.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity(), KeyboardVisibilityListener(this))
        startRefresh()
    }

    /**
     * After 200 ms it skips if a load is running, and otherwise switches back to DEFAULT_TYPE so
     * handleData treats the response as history rather than a poll.
     */
    override fun onStartLoad() {
        lifecycleScope.launch {
            delay(200)
            if (loading) {
                return@launch
            }
            if (!hasMoreHistory) {
                loadFinish()
                return@launch
            }
            loadMode = DEFAULT_TYPE
            loadData()
        }
    }

    private fun loadData() {
        if (loading) {
            return
        }
        loading = true
        viewModel.loadMsg(loadMode, lastMsgTime, nextCursor) {
            // The view is gone, so no items are placed and only the loading flag is released.
            if (view == null) {
                loading = false
                return@loadMsg
            }
            // handleData runs before the first-load state is updated below, so the first response
            // still counts as the first load when choosing how to place items.
            handleData(it)
            if (isFirstLoadState()) {
                setupViews()
            }
            // Polling is scheduled only from the first load or a poll. Each run re-arms itself, so
            // polling continues every 5 s, or 10 s if a load is still running and the page is
            // visible, and it waits until any running load has finished.
            if (isFirstLoadState() || isPolling()) {
                if (it.items.isNotEmpty())
                    lastMsgTime = it.items.first().ct
                viewLifecycleOwner.lifecycleScope.launch {
                    delay(5000)
                    // For example, if a load is still running at 5 s and the page is visible, the
                    // loop waits until 10 s and then checks every 5 s until loading is false.
                    if (loading && isPageVisible()) {
                        delay(5000)
                    }
                    while (loading) {
                        delay(5000)
                    }
                    loadMode = POLLING
                    loadData()
                }
            }
            // An empty cursor from a poll, or from a response with no items, leaves hasMoreHistory
            // unchanged.
            if (it.next_cursor.isNotEmpty()) {
                nextCursor = it.next_cursor
            } else if (!isPolling() && it.items.isNotEmpty()) {
                hasMoreHistory = false
            }
            // From here on isFirstLoadState stays false until onDestroyView resets it.
            firstLoadDone = true
            dismissLoading()
            loadFinish()
            loading = false
        }
    }


    /**
     * 处理聊天内容数据
     * 1、转换emoji
     * 2、根据状态加载或插入聊天数据
     */
    private fun handleData(data: CSMessageData) {
        // Items are reversed, so the response's last item is shown first; only type 1 messages are
        // kept and all others are dropped.
        val messages = arrayListOf<CSMessage>()
        data.items.reversed().forEach {
            if (it.type == 1) {// 文本消息
                //TODO Emoji 转换反转,当前只支持文本中包含一个emoji的情况
                val emojiTransMap = viewModel.emojiTransMap
                // Only the first key that matches is replaced, and a key whose map value is null
                // becomes a single space.
                for (key in emojiTransMap.keys) {
                    if (viewModel.containsEmoji(it, key)) {
                        val emojiStr = emojiTransMap[key] ?: " "
                        it.txt = it.txt.replace(key, emojiStr)
                        break
                    }
                }
                messages.add(it)
            }
        }
        // The first load replaces the list, a DEFAULT_TYPE load with a cursor prepends at index 0,
        // and any other load appends. For example, a poll returning two messages adds them at the
        // end and scrolls down after 100 ms.
        if (isFirstLoadState()) {
            chatAdapter.setItems(messages)
        } else if (loadMode == DEFAULT_TYPE && nextCursor.isNotEmpty()) {//往上滚动，加载历史数据
            chatAdapter.insertItems(0, messages)
        } else {
            chatAdapter.addItems(messages)
            if (messages.isNotEmpty()) {
                lifecycleScope.launch {
                    delay(100)
                    scrollToBottom()
                }
            }
        }
    }

    private fun setupViews() {
        // The input is cleared before sending, and empty text is ignored.
        ViewUtils.onClick(ivSendMsg) {
            //检查网络
            if (AppContext.context.checkNetwork(true)) {
                try {
                    val sendText = etInputMsg.text.toString()
                    if (sendText.isNotEmpty()) {
                        etInputMsg.setText("")
                        sendMessage(sendText)
                    }
                } catch (e: Exception) {
                    AppLogger.d("error: $e")
                }

            }
        }
        //延迟后设置列表底部间距并关闭条目动画
        viewLifecycleOwner.lifecycleScope.launch {
            delay(100)
            dpToPx(10).let {
                setBottomPadding(it)
            }
            rvChat.let {
                ViewUtils.disableItemAnimations(it)
            }
        }

        //设置滚动监听
        rvChat.addOnScrollListener(CustomerServiceScrollListener(this))
        scrollToBottom()
    }

    private fun sendMessage(sendText: String) {
        // setupViews already filters empty text, so this tip shows only for direct calls with an
        // empty string.
        if (sendText.isEmpty()) {
            BaseTipsManager.showCenterMessage("\u4fe1\u606f\u4e0d\u80fd\u4e3a\u7a7a")
            return
        }
        activityIfAlive?.let {
            if (KeyboardUtils.isSoftInputVisible(it)) {
                KeyboardUtils.hideSoftInput(it)
            }
        }
        val sendMsg: CSMessage = viewModel.createMessage(sendText, 1)
        //展示聊天内容
        chatAdapter.addItem(sendMsg)
        lifecycleScope.launch {
            delay(100)
            scrollToBottom()
        }
        viewModel.sendMsg(sendText) {
            AppLogger.d("this==sendMsg ==$it")
            chatAdapter.run {
                try {
                    // Searches from the end, so when several items share the same text, the newest
                    // one gets the result; sendState becomes 1 on success and 2 on failure.
                    val reversedIndex = getItems().reversed().indexOfFirst { item -> item is CSMessage && item.txt == sendText }
                    if (reversedIndex != -1) {
                        // Maps the reversed index back, e.g. size 5 and reversedIndex 0 gives
                        // index 4.
                        val index = getSize() - 1 - reversedIndex
                        val item = getItem(index) as CSMessage
                        item.sendState = if (it.succeed) 1 else 2
                        setItem(index, item)
                    }
                } catch (e: Exception) {
                    AppLogger.d("error: $e")
                }
            }
        }
    }

    companion object {
        /**
         * The two values of loadMode: 0 means first or history loads and 1 means polls.
         */
        const val DEFAULT_TYPE = 0
        const val POLLING = 1
    }

    /**
     * Resets paging state so that a recreated view starts with a fresh first load; loadMode and
     * lastMsgTime keep their values.
     */
    override fun onDestroyView() {
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().window)
        firstLoadDone = false
        hasMoreHistory = true
        nextCursor = ""
        super.onDestroyView()
    }

}
