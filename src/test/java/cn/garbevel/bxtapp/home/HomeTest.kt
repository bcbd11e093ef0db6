/*
 * Drives HomeActivity under Robolectric against StandIn.server. Each test builds the activity,
 * runs the main looper, and then checks one of three things: which bottom-bar tab and fragments
 * are visible, which activity was started, or that no error reached the main thread. setUp must
 * run before any activity is built. It resets the server and points the app at it. It gives
 * ARouter this test's Application, so that intents started through the router show up where
 * nextStarted reads them. It stores the server's config under "common_config", so the shell finds
 * tag config when it starts.
 */
package cn.garbevel.bxtapp.home

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import cn.garbevel.bxtapp.ShellTestSupport
import cn.garbevel.bxtapp.StandIn
import cn.garbevel.bxtapp.aichat.AIChatActivity
import cn.garbevel.bxtapp.bus.AppBus
import cn.garbevel.bxtapp.data.model.ConfigData
import cn.garbevel.bxtapp.home.presentation.BaseTagFragment
import cn.garbevel.bxtapp.home.presentation.assistant.AssistantFragment
import cn.garbevel.bxtapp.home.presentation.assistant.AssistantTagFragment
import cn.garbevel.bxtapp.home.presentation.creator.CreatorFragment
import cn.garbevel.bxtapp.home.presentation.home.HomeFragment
import cn.garbevel.bxtapp.main.R
import com.app.base.AppContext
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The home shell and its start page, from the app's start against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class HomeTest {

    @Before
    fun setUp() {
        // Both StandIn calls come before the config request below, which goes to
        // StandIn.server.url().
        StandIn.server.reset()
        StandIn.pointApp()
        // ARouter keeps the first test's Application in a static field; pages are started from it.
        val context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        // mContext is private, so it must be made accessible before set(); the receiver is null
        // because the field is static.
        context.isAccessible = true
        context.set(null, org.robolectric.RuntimeEnvironment.getApplication())
        // A plain blocking OkHttp call outside the app's own networking; the answer must be JSON
        // with a "data" object, and the !! on body fails setUp if there is no body.
        val request = Request.Builder().url(StandIn.server.url() + "aimoss/cfg/list")
            .post("{}".toRequestBody("application/json".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use {
            val data = JsonParser.parseString(it.body!!.string()).asJsonObject["data"].asJsonObject
            // Stored before any HomeActivity is built;
            // signOutAndInWithoutStoredConfigRebuildTheTagPager removes this key to start without
            // tag config.
            AppContext.storageManager.stableStorage().put("common_config", Gson().fromJson(data, ConfigData::class.java))
        }
    }

    /** ARouter starts pages from the application context, after its interceptors ran on a worker thread. */
    private fun nextStarted(): Intent? {
        // Up to 100 rounds of about 50 ms, so roughly five seconds. Each round first runs the main
        // looper's pending tasks, then takes the next intent recorded on the Application's shadow.
        // The sleep gives the router's worker thread time between rounds. The method returns null
        // if no intent appears.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            // repeat is inline, so this return leaves nextStarted itself with the first intent
            // found.
            shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    @Test
    fun mainShellWithThreeTabs() {
        // setup() takes the activity through create, start and resume; the idle then runs the
        // fragment transactions it posted.
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val bar = home.findViewById<BottomNavigationView>(R.id.mainBottomBar)
        // Exactly three menu items, with the home tab selected and HomeFragment showing.
        assertEquals(3, bar.menu.size())
        assertEquals(R.id.main_tab_home, bar.selectedItemId)
        assertTrue(home.supportFragmentManager.fragments.any { it is HomeFragment && it.isVisible })
        // choosing the assistant tab shows the assistant tag pager
        bar.selectedItemId = R.id.main_tab_personal_assistant
        // Without this idle the tab's fragment transaction would not have run yet, and the
        // visibility check would fail.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.supportFragmentManager.fragments.any { it is AssistantTagFragment && it.isVisible })
    }

    @Test
    fun startPageOpensTheMainChat() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // btnStartChat sits in HomeFragment's view, which is attached to the activity, so the
        // activity's findViewById reaches it.
        home.findViewById<View>(R.id.btnStartChat).performClick()
        val intent = nextStarted()
        assertNotNull(intent)
        assertEquals(AIChatActivity::class.java.name, intent!!.component!!.className)
        // The default of 0 makes a missing extra fail, because the expected value is 1.
        assertEquals(1, intent.getIntExtra("ai_chat_data_from_ty", 0))
    }

    @Test
    fun assistantPagesRebuiltWhileAListLoads() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.mainBottomBar).selectedItemId = R.id.main_tab_personal_assistant
        shadowOf(Looper.getMainLooper()).idle()
        // single() fails if the assistant tab holds no AssistantTagFragment or holds more than
        // one.
        val pager = home.supportFragmentManager.fragments.filterIsInstance<AssistantTagFragment>().single()
        // A local function, so each call reads the pager's current children; after the rebuild
        // these are new fragments.
        fun pages() = pager.childFragmentManager.fragments.filterIsInstance<AssistantFragment>()
        // an error left uncaught on the main thread ends the app (RxJava hands a failing callback's error there)
        val crashes = mutableListOf<Throwable>()
        // The previous handler is kept so that it can be put back after the check.
        val handler = Thread.currentThread().uncaughtExceptionHandler
        // Errors are collected instead of ending the test process, so they can be asserted as a
        // list below.
        Thread.currentThread().setUncaughtExceptionHandler { _, e -> crashes += e }
        // a page asks for its list; before the answer comes the pager builds its pages again (as at logout)
        pages().first().startRefresh()
        AppBus.observeLogout().value = true
        // The wait ends when every current page's list holds more than one item, that is, after
        // the answers for the rebuilt pages came in.
        ShellTestSupport.idleUntil("the new pages' lists") {
            pages().all { it.requireView().findViewById<RecyclerView>(R.id.rvAssistantList).adapter!!.itemCount > 1 }
        }
        Thread.currentThread().uncaughtExceptionHandler = handler
        // Comparing with emptyList puts every collected error into the failure message.
        assertEquals(emptyList<Throwable>(), crashes)
    }

    @Test
    fun signOutAndInWithoutStoredConfigRebuildTheTagPager() {
        // Undoes the key stored in setUp, so the shell starts without tag config.
        AppContext.storageManager.stableStorage().remove("common_config")
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        home.findViewById<BottomNavigationView>(R.id.mainBottomBar).selectedItemId = R.id.main_tab_personal_assistant
        shadowOf(Looper.getMainLooper()).idle()
        // no tag config at start, so no pager was built; the log-out and log-in events reload the tags
        AppBus.observeLogout().value = true
        // The login event carries the user stored in appDataSource.
        AppBus.observeUserLogin().value = AppContext.appDataSource.user()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(home.supportFragmentManager.fragments.any { it is AssistantTagFragment && it.isVisible })
    }

    @Test
    fun recreatedHomeLoadsItsCardPages() {
        // The controller is kept, not only the activity, because recreate() is called on it later.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        // Reads the children of every BaseTagFragment on each call, so the pages from before and
        // after recreation are both found through the current activity.
        fun pages() = controller.get().supportFragmentManager.fragments.filterIsInstance<BaseTagFragment>()
            .flatMap { it.childFragmentManager.fragments }
        val bar = controller.get().findViewById<BottomNavigationView>(R.id.mainBottomBar)
        // Both tabs are visited so that both pagers have pages to save before the activity is
        // recreated.
        bar.selectedItemId = R.id.main_tab_creator
        ShellTestSupport.idleUntil("the creation pages") { pages().any { it is CreatorFragment } }
        bar.selectedItemId = R.id.main_tab_personal_assistant
        ShellTestSupport.idleUntil("the assistant pages") { pages().any { it is AssistantFragment } }
        // Moves the looper's clock on two seconds, so delayed tasks posted by the pages run before
        // recreation.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // a rotation: the fragment manager builds the pages again from their saved state
        controller.recreate()
        ShellTestSupport.idleUntil("the restored pages' lists") {
            val creators = pages().filterIsInstance<CreatorFragment>()
            val assistants = pages().filterIsInstance<AssistantFragment>()
            // A view or adapter may still be null just after restoring; ?: 0 counts it as empty
            // instead of throwing. Creator lists need at least one item, assistant lists more than
            // one.
            creators.isNotEmpty() && assistants.isNotEmpty() &&
                creators.all { (it.view?.findViewById<RecyclerView>(R.id.rvCreatorList)?.adapter?.itemCount ?: 0) > 0 } &&
                assistants.all { (it.view?.findViewById<RecyclerView>(R.id.rvAssistantList)?.adapter?.itemCount ?: 0) > 1 }
        }
    }
}
