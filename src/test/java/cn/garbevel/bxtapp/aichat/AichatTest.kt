package cn.garbevel.bxtapp.aichat

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import cn.garbevel.bxtapp.StandIn
import cn.garbevel.bxtapp.aichat.data.AIChatApi
import cn.garbevel.bxtapp.aichat.data.AIChatRepository
import cn.garbevel.bxtapp.aichat.data.AIChatSendData
import cn.garbevel.bxtapp.aichat.data.AIChatSendPostRequest
import cn.garbevel.bxtapp.aichat.data.Message
import cn.garbevel.bxtapp.aichat.db.AIChatDb
import cn.garbevel.bxtapp.aichat.presentation.AIChatFragment
import cn.garbevel.bxtapp.aichat.presentation.bxt.BxtFragment
import cn.garbevel.bxtapp.data.model.ChatCat
import cn.garbevel.bxtapp.data.model.ConfigData
import cn.garbevel.bxtapp.home.HomeActivity
import cn.garbevel.bxtapp.main.R
import com.app.base.AppContext
import com.app.base.debug.Environment
import com.app.base.debug.EnvironmentContext
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy
import java.net.InetSocketAddress
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

/**
 * The chat from the app's start (home, start chat) against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class AichatTest {

    private val api = StandIn.Api()
    private lateinit var userId: String

    @Before
    fun setUp() {
        StandIn.server.reset()
        StandIn.pointApp()
        // ARouter keeps the first test's Application in a static field; pages are started from it.
        val context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        context.isAccessible = true
        context.set(null, org.robolectric.RuntimeEnvironment.getApplication())
        signIn()
    }

    /** A bound-phone account, as the app holds it after WeChat sign-in and phone binding. */
    private fun signIn() {
        userId = api.signIn("chat-tester").user_id
    }

    /** The common config as the start page stores it, with the chat mode chosen by the test. */
    private fun storeConfig(chatSwitch: String) {
        val config = call("aimoss/cfg/list", JsonObject())
        config.addProperty("chat_switch", chatSwitch)
        AppContext.storageManager.stableStorage().put("common_config", Gson().fromJson(config, ConfigData::class.java))
    }

    private fun call(path: String, body: JsonObject) = api.call(path, body)

    /**
     * Runs the main looper until [cond] holds. Its clock moves on by exactly the real time that passed,
     * never more: the app's own timeouts (a send fails after 122 s) then can't fire before the server,
     * which answers in real time, was given that long, however slow the machine is.
     */
    private fun waitFor(what: String, seconds: Long = 30, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        var last = System.currentTimeMillis()
        while (!cond()) {
            val now = System.currentTimeMillis()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(now - last))
            last = now
            if (now > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** The free chats are used up elsewhere. */
    private fun useUpFreeChats() = repeat(10) {
        call("aimoss/chat/send_msg", JsonObject().apply {
            addProperty("ty", 1)
            add("data", JsonObject().apply { addProperty("prompt", "q$it"); addProperty("limit", 1000); addProperty("seq", 0) })
        })
    }

    /** The row of [item] in the chat list, once the list has laid it out. */
    private fun row(fragment: AIChatFragment, item: Any): View {
        val list = fragment.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvChat)
        val position = fragment.chatAdapter.getItems().indexOf(item)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** The last pair is [question] and its answer, both as the server keeps them (the local items were replaced). */
    private fun answered(fragment: AIChatFragment, question: String) = messages(fragment).takeLast(2).let { pair ->
        pair.size == 2 && pair[0].content == question && pair.none { it.msg_id.startsWith("local_") || it.isLoadingMsg }
    }

    /** Home's start button opens the main chat (ty 1); the chat screen is built from that intent. */
    private fun openChatFromHome(): AIChatActivity {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<View>(R.id.btnStartChat).performClick()
        val intent = startedFromApp()
        assertNotNull("start chat opened nothing", intent)
        assertEquals(AIChatActivity::class.java.name, intent!!.component!!.className)
        val chat = Robolectric.buildActivity(AIChatActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return chat
    }

    /** ARouter starts pages from the application context, after its interceptors ran on a worker thread. */
    private fun startedFromApp(): Intent? {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    private fun fragmentOf(activity: AIChatActivity): AIChatFragment =
        activity.supportFragmentManager.findFragmentById(R.id.containerChat) as AIChatFragment

    private fun messages(fragment: AIChatFragment) = fragment.chatAdapter.getItems().filterIsInstance<Message>()

    /**
     * Types and sends [text]. The send button only works once the chat has loaded its history
     * (initChat sets its click); until then a tap does nothing, so the test waits for it.
     */
    private fun send(fragment: AIChatFragment, text: String) {
        val view = fragment.requireView()
        waitFor("the chat to be ready") { view.findViewById<View>(R.id.ivSendMsg).hasOnClickListeners() }
        view.findViewById<EditText>(R.id.etInputMsg).setText(text)
        view.findViewById<View>(R.id.ivSendMsg).performClick()
    }

    @Test
    fun openChatScreen() {
        storeConfig("chat")
        val chat = openChatFromHome()
        val fragment = fragmentOf(chat)
        assertTrue(fragment is BxtFragment)
        assertEquals(1, fragment.fromTy)
        // ty 1 shows the common-question cards of the config at the top
        waitFor("the top cards") { fragment.chatAdapter.getItems().any { it is ChatCat } }
    }

    @Test
    fun historyPagedAndTopCards() {
        storeConfig("chat")
        // a member with 51 earlier rounds on the server: 102 messages, more than one page of 100
        val vipType = call("aimoss/cfg/list", JsonObject())["subscription"].asJsonObject["vip"].asJsonObject["package"].asJsonArray[0].asJsonObject["ty"].asInt
        call("aimoss/order/pay", JsonObject().apply { addProperty("vip_type", vipType) })
        StandIn.server.markPaid(StandIn.server.lastOrder())
        repeat(51) {
            call("aimoss/chat/send_msg", JsonObject().apply {
                addProperty("ty", 1)
                add("data", JsonObject().apply { addProperty("prompt", "往事$it"); addProperty("limit", 1000); addProperty("seq", 0) })
            })
        }
        // nothing of the main chat is stored on this device (the process keeps its first user's database)
        AIChatDb.getDatabase(org.robolectric.RuntimeEnvironment.getApplication(), userId).chatDao().deleteMessagesByType(1)
        val fragment = fragmentOf(openChatFromHome())
        waitFor("the history") { fragment.requireView().findViewById<View>(R.id.ivSendMsg).hasOnClickListeners() }
        // both pages, oldest first, each message once, under the common-question cards
        val held = messages(fragment)
        assertEquals(102, held.map { it.msg_id }.distinct().size)
        assertEquals("往事0", held.first().content)
        assertEquals("往事50", held[held.size - 2].content)
        val items = fragment.chatAdapter.getItems()
        assertTrue(items.first() is ChatCat)
        assertTrue(items.indexOfLast { it is ChatCat } < items.indexOf(held.first()))
    }

    @Test
    fun sendTextMessage() {
        storeConfig("chat")
        val fragment = fragmentOf(openChatFromHome())
        send(fragment, "今天天气怎么样")
        waitFor("the server's answer") { answered(fragment, "今天天气怎么样") }
        val (q, a) = messages(fragment).takeLast(2)
        assertEquals("今天天气怎么样", q.content)
        assertTrue(a.content, a.content.contains("今天天气怎么样"))
        // the pair is kept in the user's chat database
        val dao = AIChatDb.getDatabase(org.robolectric.RuntimeEnvironment.getApplication(), userId).chatDao()
        waitFor("the saved messages") { dao.getMessagesByType(1).map { it.msg_id }.containsAll(listOf(q.msg_id, a.msg_id)) }
    }

    @Test
    fun sendWithStreamedReply() {
        storeConfig("stream")
        val fragment = fragmentOf(openChatFromHome())
        send(fragment, "你好")
        // typed out first, then replaced by the server's question and answer
        var typed = false
        waitFor("the final pair", 120) {
            if (fragment.streamContent.isNotEmpty()) typed = true
            answered(fragment, "你好")
        }
        assertTrue("the reply was not typed out", typed)
        val (q, a) = messages(fragment).takeLast(2)
        assertEquals("你好", q.content)
        assertTrue(a.content.contains("你好"))
        assertFalse(a.content.contains("正在思考中"))
    }

    @Test
    fun quotaShowsUpsellThenSubscribe() {
        storeConfig("chat")
        useUpFreeChats()
        val chat = openChatFromHome()
        val fragment = fragmentOf(chat)
        send(fragment, "还能聊吗")
        waitFor("the failed send") { messages(fragment).lastOrNull()?.sendState == false }
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
        assertNotNull(dialog)
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.btnOK).performClick()
        val next = startedFromApp()
        assertNotNull("the subscribe page was not opened", next)
        assertEquals("member_enter1", next!!.getStringExtra("from_position"))
    }

    @Test
    fun selectAndDeleteMessages() {
        storeConfig("chat")
        val chat = openChatFromHome()
        val fragment = fragmentOf(chat)
        send(fragment, "要删除的问题")
        waitFor("the answer") { answered(fragment, "要删除的问题") }
        val (q, a) = messages(fragment).takeLast(2)
        // a long press on a message enters select mode with that message selected
        row(fragment, q).performLongClick()
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.containerBottomSelect).visibility)
        fragment.requireView().findViewById<View>(R.id.btnDel).performClick()
        waitFor("the deleted message") { messages(fragment).none { it.msg_id == q.msg_id } }
        assertTrue(messages(fragment).any { it.msg_id == a.msg_id })
        // the server no longer lists it
        val listed = call("aimoss/chat/list_msg", JsonObject().apply { addProperty("ty", 1); addProperty("cursor", ""); addProperty("limit", 100) })
        assertFalse(listed.toString().contains(q.msg_id))
    }

    @Test
    fun tapCommonQuestionCard() {
        storeConfig("chat")
        val fragment = fragmentOf(openChatFromHome())
        waitFor("the top cards") { fragment.chatAdapter.getItems().any { it is ChatCat } }
        val cat = fragment.chatAdapter.getItems().filterIsInstance<ChatCat>().first()
        val free = call("account/get", JsonObject())["r_txt_count"].asInt
        row(fragment, cat).findViewById<View>(R.id.containerConfigMsg).performClick()
        waitFor("the card's answer") { messages(fragment).lastOrNull()?.let { !it.isLoadingMsg && it.content == cat.content } == true }
        assertEquals(cat.prompt, messages(fragment).takeLast(2)[0].content)
        // the answer is the config's: no chat call reached the server, no free chat was used
        val listed = call("aimoss/chat/list_msg", JsonObject().apply { addProperty("ty", 1); addProperty("cursor", ""); addProperty("limit", 100) })
        assertEquals(0, listed["items"].asJsonArray.size())
        assertEquals(free, call("account/get", JsonObject())["r_txt_count"].asInt)
        val dao = AIChatDb.getDatabase(org.robolectric.RuntimeEnvironment.getApplication(), userId).chatDao()
        waitFor("the saved pair") { dao.getMessagesByType(1).map { it.content }.containsAll(listOf(cat.prompt, cat.content)) }
    }

    @Test
    fun resendFailedMessage() {
        storeConfig("chat")
        useUpFreeChats()
        val fragment = fragmentOf(openChatFromHome())
        send(fragment, "再问一次")
        waitFor("the failed send") { messages(fragment).lastOrNull()?.sendState == false }
        org.robolectric.shadows.ShadowDialog.getLatestDialog()?.dismiss()
        // membership bought meanwhile, then the failed message is sent again from its error mark
        val vipType = call("aimoss/cfg/list", JsonObject())["subscription"].asJsonObject["vip"].asJsonObject["package"].asJsonArray[0].asJsonObject["ty"].asInt
        call("aimoss/order/pay", JsonObject().apply { addProperty("vip_type", vipType) })
        StandIn.server.markPaid(StandIn.server.lastOrder())
        row(fragment, messages(fragment).last()).findViewById<View>(R.id.ivSendError).performClick()
        waitFor("the answer") { answered(fragment, "再问一次") }
        val (q, a) = messages(fragment).takeLast(2)
        assertTrue(a.content, a.content.contains("再问一次"))
        assertEquals(1, messages(fragment).count { it.content == "再问一次" })
    }

    @Test
    fun resetConversation() {
        storeConfig("chat")
        val chat = openChatFromHome()
        val fragment = fragmentOf(chat)
        send(fragment, "春天")
        waitFor("the first answer") { answered(fragment, "春天") }
        assertTrue(messages(fragment).last().content.contains("第1个问题"))
        Thread.sleep(600) // a tap within 500 ms of the last one is dropped
        // the reset reaches the chat: the next question starts a new round on the server
        chat.findViewById<View>(R.id.btnChatReset).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        send(fragment, "夏天")
        waitFor("the second answer") { answered(fragment, "夏天") }
        val a = messages(fragment).last().content
        assertTrue(a, a.contains("第1个问题") && a.contains("夏天"))
    }

    @Test
    fun remainingCountLabel() {
        storeConfig("chat")
        val fragment = fragmentOf(openChatFromHome())
        val label = fragment.requireView().findViewById<android.widget.TextView>(R.id.tvBottomShowCount)
        val free = call("account/get", JsonObject())["r_txt_count"].asInt
        assertEquals(View.VISIBLE, label.visibility)
        assertEquals("剩余${free}次", label.text.toString())
        send(fragment, "还剩几次")
        waitFor("the answer") { answered(fragment, "还剩几次") }
        assertEquals("剩余${free - 1}次", label.text.toString())
    }

    @Test
    fun nextAccountGetsItsOwnChatDatabase() {
        storeConfig("chat")
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        send(fragmentOf(openChatFromHome()), "上一个账号的问题")
        waitFor("the saved question") {
            AIChatDb.getDatabase(app, userId).chatDao().getMessagesByType(1).any { it.content == "上一个账号的问题" }
        }
        // another account signs in on this device; home opens that account's chat database
        userId = api.signIn("another-chat-tester").user_id
        openChatFromHome()
        assertTrue(AIChatDb.getDatabase(app, userId).chatDao().getMessagesByType(1).none { it.content == "上一个账号的问题" })
    }

    /**
     * Event-stream lines in forms the stand-in doesn't send ("data:" with no space, and with no
     * payload), then the connection drops before the announced length arrived.
     */
    @Test
    fun streamLineFormsAndADroppedConnection() {
        val sent = "data:{\"ret\":1}\n\ndata:\n\n".toByteArray()
        val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        http.createContext("/aimoss/chat/create_chat_stream") { exchange ->
            exchange.sendResponseHeaders(200, sent.size + 100L)
            exchange.responseBody.write(sent)
            exchange.responseBody.flush()
            exchange.close()
        }
        http.start()
        EnvironmentContext.collectEnvs { add("接口环境", Environment("断流", "Drop", "http://127.0.0.1:${http.address.port}/")) }
        EnvironmentContext.selectEnv("接口环境", "Drop")
        val events = LinkedBlockingQueue<String>()
        val chatApi = Proxy.newProxyInstance(AIChatApi::class.java.classLoader, arrayOf(AIChatApi::class.java)) { _, _, _ -> null } as AIChatApi
        AIChatRepository(chatApi).sendMsgStream(AIChatSendPostRequest(1, AIChatSendData(1000, "你好", 0)), object : AIChatRepository.StreamCallBack {
            override fun onStreamLine(result: String) { events.add("line $result") }
            override fun onStreamError(error: String) { events.add("error") }
        })
        val got = List(3) { events.poll(10, TimeUnit.SECONDS) }
        http.stop(0)
        StandIn.pointApp()
        assertEquals(listOf("line {\"ret\":1}", "line ", "error"), got)
    }
}
