/*
 * Drives the chat screen from HomeActivity under Robolectric to check voice input, read-aloud with
 * pause and resume, copying a reply, and clearing all chat records from settings. setUp resets the
 * shell, StandIn.server and the queued SpeechRecognizer.SPOKEN phrases. It then signs in, stores a
 * config whose chat_switch is "chat" and builds HomeActivity, so every test starts signed in on
 * the home screen. Each test opens the chat through openChat, which waits until the send button
 * has a click listener before handing back the fragment. The helpers ask, row and holdToTalk then
 * act on that fragment and wait on the main looper through ShellTestSupport.idle or idleUntil.
 */
package cn.garbevel.bxtapp.aichat

import android.Manifest
import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import cn.garbevel.bxtapp.ShellTestSupport
import cn.garbevel.bxtapp.StandIn
import cn.garbevel.bxtapp.aichat.data.Message
import cn.garbevel.bxtapp.aichat.db.AIChatDb
import cn.garbevel.bxtapp.aichat.presentation.AIChatFragment
import cn.garbevel.bxtapp.aichat.presentation.AIChatVoiceDialog
import cn.garbevel.bxtapp.data.model.ConfigData
import cn.garbevel.bxtapp.home.HomeActivity
import cn.garbevel.bxtapp.main.R
import cn.garbevel.bxtapp.setting.SettingsFragment
import cn.garbevel.bxtapp.widget.dialog.SettingCommonDialog
import com.app.base.AppContext
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.iflytek.cloud.SpeechRecognizer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Voice input, read-aloud, copy and clear-all of the chat, from the app's start. */
@RunWith(RobolectricTestRunner::class)
class AichatVoiceTest {

    /**
     * Client for StandIn.server; signIn and call both go through it.
     */
    private val api = StandIn.Api()
    /**
     * Set by signIn; clearAllChatRecordsFromSettings opens the per-user AIChatDb with it.
     */
    private lateinit var userId: String
    private lateinit var home: HomeActivity

    @Before
    fun setUp() {
        ShellTestSupport.start()
        StandIn.server.reset()
        // Phrases queued by an earlier test would otherwise be heard here;
        // nothingHeardAsksToHoldTheButton depends on this queue being empty.
        SpeechRecognizer.SPOKEN.clear()
        signIn()
        // Stored before HomeActivity is built, so the config is already in stableStorage when the
        // home screen is created.
        storeConfig()
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        ShellTestSupport.idle()
    }

    /** A bound-phone account, as the app holds it after WeChat sign-in and phone binding. */
    private fun signIn() {
        userId = api.signIn("voice-tester").user_id
    }

    private fun storeConfig() {
        // Takes the server's config as it is and only overrides chat_switch, then converts the
        // JsonObject to ConfigData with Gson before storing it under "common_config".
        val config = call("aimoss/cfg/list", JsonObject())
        config.addProperty("chat_switch", "chat")
        AppContext.storageManager.stableStorage().put("common_config", Gson().fromJson(config, ConfigData::class.java))
    }

    private fun call(path: String, body: JsonObject) = api.call(path, body)

    /** Lets [ms] of looper time pass. */
    private fun pass(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** Taps on one view count only 500 ms apart (on the wall clock). */
    private fun tapGap() {
        // Looper time and wall-clock time are both moved forward, because the tap guard measures
        // real time.
        pass(500)
        // 510 rather than 500 keeps the real gap strictly above the 500 ms limit.
        Thread.sleep(510)
    }

    /** Home's start button opens the main chat; returns its fragment. */
    private fun openChat(): AIChatFragment {
        home.findViewById<View>(R.id.btnStartChat).performClick()
        // Clicking only records the start under Robolectric; the captured Intent is then used to
        // build AIChatActivity by hand.
        val intent = ShellTestSupport.awaitStarted(AIChatActivity::class.java.name)
        val chat = Robolectric.buildActivity(AIChatActivity::class.java, intent).setup().get()
        // The chat screen hosts its fragment in containerChat; the cast fails fast if something
        // else is there.
        val fragment = chat.supportFragmentManager.findFragmentById(R.id.containerChat) as AIChatFragment
        // the send button is wired once the history is shown
        ShellTestSupport.idleUntil("the chat input") { fragment.view?.findViewById<View>(R.id.ivSendMsg)?.hasOnClickListeners() == true }
        return fragment
    }

    /** The text of the last toast (the app's toasts carry their own text view). */
    private fun lastToast(): String {
        ShellTestSupport.idle()
        // With no toast, or a toast view that is not a TextView, the safe-call chain yields null
        // and toString() returns the string "null", so the assertions fail with that text.
        return (ShadowToast.getLatestToast()?.view as? android.widget.TextView)?.text.toString()
    }

    /**
     * The adapter can hold items other than Message; only the messages are counted and compared.
     */
    private fun messages(fragment: AIChatFragment) = fragment.chatAdapter.getItems().filterIsInstance<Message>()

    /**
     * Example: right after sending, the list is the question plus a loading item, or still carries
     * a "local_" id, so this is false. Once the reply has replaced the loading item with server
     * ids, two or more messages remain and it turns true.
     */
    private fun answered(fragment: AIChatFragment) =
        messages(fragment).size >= 2 && messages(fragment).none { it.msg_id.startsWith("local_") || it.isLoadingMsg }

    /** Sends a text and returns the server's reply once it replaced the loading item. */
    private fun ask(fragment: AIChatFragment, text: String): Message {
        fragment.requireView().findViewById<EditText>(R.id.etInputMsg).setText(text)
        fragment.requireView().findViewById<View>(R.id.ivSendMsg).performClick()
        ShellTestSupport.idleUntil("the answer") { answered(fragment) }
        // The reply is the last Message once answered holds.
        return messages(fragment).last()
    }

    /** The list row of [item] as laid out. */
    private fun row(fragment: AIChatFragment, item: Message): View {
        ShellTestSupport.idle()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvChat)
        // The index is taken in the unfiltered item list because adapter positions count every
        // item; the !! fails if that row is not laid out.
        return list.findViewHolderForAdapterPosition(fragment.chatAdapter.getItems().indexOf(item))!!.itemView
    }

    /** Switches the input to voice and presses the hold-to-talk button; returns the voice dialog. */
    private fun holdToTalk(fragment: AIChatFragment): AIChatVoiceDialog {
        // Granting RECORD_AUDIO up front keeps the press from going to a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val view = fragment.requireView()
        // btnLeft switches the input to voice; the next line checks that the hold-to-talk button
        // is now shown.
        view.findViewById<View>(R.id.btnLeft).performClick()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ivVoice).visibility)
        val now = SystemClock.uptimeMillis()
        // Only ACTION_DOWN is sent and no ACTION_UP follows, so the button stays held while the
        // dialog is inspected.
        view.findViewById<View>(R.id.ivVoice).dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        ShellTestSupport.idle()
        // Takes the most recently shown AIChatVoiceDialog; this fails if none was shown.
        return ShadowDialog.getShownDialogs().filterIsInstance<AIChatVoiceDialog>().last()
    }

    @Test
    fun voiceInputSentAsMessage() {
        val fragment = openChat()
        // Queued before the press, so the recognizer returns this phrase into the dialog's result
        // field.
        SpeechRecognizer.SPOKEN.add("明天会下雨吗")
        val dialog = holdToTalk(fragment)
        assertEquals("明天会下雨吗", dialog.findViewById<EditText>(R.id.etResult)!!.text.toString())
        dialog.findViewById<View>(R.id.tvOK)!!.performClick()
        assertFalse(dialog.isShowing)
        ShellTestSupport.idleUntil("the answer") { answered(fragment) }
        // The last two messages are the question and the answer; the answer is expected to contain
        // the question text.
        val (q, a) = messages(fragment).takeLast(2)
        assertEquals("明天会下雨吗", q.content)
        assertTrue(a.content, a.content.contains("明天会下雨吗"))
    }

    @Test
    fun nothingHeardAsksToHoldTheButton() {
        val fragment = openChat()
        // No phrase is queued, so the recognizer hears nothing and the app asks the user to hold
        // the button.
        val dialog = holdToTalk(fragment)
        assertEquals("请长按按钮", lastToast())
        assertTrue(dialog.isShowing)
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.containerResult)!!.visibility)
        // nothing to send: the dialog stays and the chat holds no message
        dialog.findViewById<View>(R.id.tvOK)!!.performClick()
        assertTrue(dialog.isShowing)
        assertTrue(messages(fragment).isEmpty())
    }

    @Test
    fun readReplyAloudPauseResume() {
        val fragment = openChat()
        val reply = ask(fragment, "讲个故事")
        pass(500)
        row(fragment, reply).findViewById<View>(R.id.containerPlayAudio).performClick()
        ShellTestSupport.idle()
        assertTrue(reply.isPlayVoiceIng)
        // tapping the playing reply pauses it (the stand-in speaks for 1 s)
        tapGap()
        row(fragment, reply).findViewById<View>(R.id.containerPlayAudio).performClick()
        assertTrue(reply.isPauseVoice)
        // 3000 ms is well past the 1 s of speech, so a pause that did not hold would have let the
        // playback end.
        pass(3000)
        assertTrue(reply.isPauseVoice)
        assertEquals(View.VISIBLE, row(fragment, reply).findViewById<View>(R.id.containerResumeAudio).visibility)
        // resume plays it on to the end
        row(fragment, reply).findViewById<View>(R.id.containerResumeAudio).performClick()
        assertTrue(reply.isPlayVoiceIng)
        assertFalse(reply.isPauseVoice)
        // Playback must end by itself after the resume, and must not end in the paused state.
        ShellTestSupport.idleUntil("the end of the playback") { !reply.isPlayVoiceIng }
        assertFalse(reply.isPauseVoice)
    }

    @Test
    fun copyReply() {
        val fragment = openChat()
        val reply = ask(fragment, "复制这句话的回答")
        pass(500)
        // Copying puts the reply's content on the system clipboard as the first clip item and
        // shows a success toast.
        row(fragment, reply).findViewById<View>(R.id.tvCopy).performClick()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals(reply.content, clipboard.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("复制成功", lastToast())
    }

    @Test
    fun clearAllChatRecordsFromSettings() {
        val fragment = openChat()
        val reply = ask(fragment, "要清除的记录")
        val dao = AIChatDb.getDatabase(RuntimeEnvironment.getApplication(), userId).chatDao()
        // Waits until the reply is stored under type 1 in the database, so the clear has a saved
        // record to remove.
        ShellTestSupport.idleUntil("the saved messages") { dao.getMessagesByType(1).any { it.msg_id == reply.msg_id } }
        home.mMainNavigator.showSettings()
        ShellTestSupport.idle()
        val settings = home.supportFragmentManager.fragments.filterIsInstance<SettingsFragment>().last()
        settings.requireView().findViewById<View>(R.id.cleanRecord).performClick()
        ShellTestSupport.idle()
        // The confirm dialog is looked up by its "CleanDialog" tag; tvRightAction confirms the
        // clear.
        val confirm = home.supportFragmentManager.findFragmentByTag("CleanDialog") as SettingCommonDialog
        confirm.requireView().findViewById<View>(R.id.tvRightAction).performClick()
        // The clear must empty both the on-screen list and the stored messages of type 1.
        ShellTestSupport.idleUntil("the cleared chat") { messages(fragment).isEmpty() }
        ShellTestSupport.idleUntil("the cleared database") { dao.getMessagesByType(1).isEmpty() }
        assertEquals("聊天记录清除成功", lastToast())
        // Asks the server for up to 100 type-1 messages from the start, so the check covers the
        // server's record as well as local state.
        val listed = call("aimoss/chat/list_msg", JsonObject().apply { addProperty("ty", 1); addProperty("cursor", ""); addProperty("limit", 100) })
        assertFalse(listed.toString().contains(reply.msg_id))
    }
}
