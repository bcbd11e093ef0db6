/*
 * Robolectric tests for the event collection library. They cover storing events, uploading them in
 * batches and deleting them, keeping them while offline, page enter and leave events, transmit
 * models on opened pages, experiment data and remote config. Work runs on other threads and on the
 * main looper, so waitFor polls a condition while draining the looper, and rows() reads the event
 * table on one background executor. setUp points the app at StandIn.server, resets it, fires the
 * agreement listener so analytics start, and waits for the start-up experiment list. tearDown
 * restores a connected Wi-Fi network.
 */
package cn.lanvabex.lib.collect

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import cn.garbevel.bxtapp.StandIn
import cn.lanvabex.lib.collect.abtest.ArticleAdapter
import cn.lanvabex.lib.collect.abtest.CollectReportService
import cn.lanvabex.lib.collect.db.bean.CollectInfo
import cn.lanvabex.lib.collect.helper.CollectDatabaseProvider
import cn.lanvabex.lib.collect.helper.CollectMemoryCache
import cn.lanvabex.lib.collect.helper.ConfigHelper
import cn.lanvabex.lib.collect.model.AbTestListMode
import cn.lanvabex.lib.collect.model.AbTestLocalModel
import cn.lanvabex.lib.collect.utils.DataUtils
import cn.lanvabex.lib.collect.utils.MmkvUtils
import com.android.base.data.TransmitModel
import com.app.base.AppContext
import com.bilibili.boxing.CollectActivity
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.junit.After
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
class CollectTest {

    /**
     * Database reads and direct report calls run here, off the test thread that drains the main
     * looper; with a single worker they run one at a time, in submission order.
     */
    private val background = Executors.newSingleThreadExecutor()

    @Before
    fun setUp() {
        StandIn.pointApp()
        // The reset comes before the agreement fires, so the start-up requests reach a freshly
        // reset server.
        StandIn.server.reset()
        // the user has accepted the agreement: the app starts its analytics
        AppContext.agreementListener().onAgreementAccepted()
        // the start's experiment request must not be left in flight when a test ends: its answer
        // would be dropped with the looper and the request flag would stay set
        waitFor("the start's experiment list") { ArticleAdapter.getInstance().allAbData.isNotEmpty() }
    }

    @After
    fun tearDown() {
        setOnline(true)
    }

    /**
     * On each pass, idles the main looper before sleeping 20 ms so posted callbacks can make cond
     * true. Throws AssertionError once 15 seconds of wall time have passed. cond may have side
     * effects, which the tests use to keep reporting events while they wait.
     */
    private fun waitFor(what: String, cond: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!cond()) {
            shadowOf(Looper.getMainLooper()).idle()
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /**
     * Queries the rows before Long.MAX_VALUE on the background executor and blocks on get() for
     * the list; a failure in the query surfaces here as an ExecutionException.
     */
    private fun rows(): List<CollectInfo> = background.submit<List<CollectInfo>> {
        CollectDatabaseProvider.getDao(CollectManager.getApplication()).queryBefore(Long.MAX_VALUE)
    }.get()

    /**
     * Sets the shadow ConnectivityManager's active network: a connected Wi-Fi NetworkInfo when
     * online, null when offline, so that no network is active.
     */
    private fun setOnline(online: Boolean) {
        val cm = CollectManager.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val shadow = shadowOf(cm)
        shadow.setActiveNetworkInfo(if (online) ShadowNetworkInfo.newInstance(
            NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) else null)
    }

    @Test
    fun eventsStoredThenUploadedInBatchAndDeleted() {
        // Counts are compared against this starting value, because the server total may already
        // include events sent at start-up.
        val before = StandIn.server.collectedEvents()
        var n = 0
        // LIMIT_COUNT_REPORT events are what the test expects to trigger one batch upload. n gives
        // each event a distinct type: button0, button1 and so on.
        repeat(CollectConfig.LIMIT_COUNT_REPORT) {
            CollectManager.reportSimple("click", mapOf("page" to "chatPage", "type" to "button${n++}", "name" to "send"))
        }
        waitFor("the batch upload") {
            val done = StandIn.server.collectedEvents() >= before + CollectConfig.LIMIT_COUNT_REPORT
            // a report still running (e.g. the timer's) holds this one back; later events retry it
            if (!done) CollectManager.reportSimple("click", mapOf("page" to "chatPage", "type" to "button${n++}"))
            done
        }
        // the report ends on the main thread after the rows are deleted
        val reporting = CollectReportService::class.java.getDeclaredField("reporting").apply { isAccessible = true }
        waitFor("the uploaded rows deleted") { rows().isEmpty() && !reporting.getBoolean(null) }
    }

    @Test
    fun offlineEventsStayStored() {
        // With no active network, the test expects the events to stay in the table and the server
        // count to stay at before.
        setOnline(false)
        val before = StandIn.server.collectedEvents()
        var n = 0
        repeat(CollectConfig.LIMIT_COUNT_REPORT) {
            CollectManager.reportSimple("click", mapOf("page" to "p", "type" to "off${n++}"))
        }
        waitFor("the events stored") {
            // Only rows typed off... count, so leftover rows cannot end the wait early; if too few
            // are stored, another event is reported and the check runs again.
            val stored = rows().count { it.type?.startsWith("off") == true } >= CollectConfig.LIMIT_COUNT_REPORT
            if (!stored) CollectManager.reportSimple("click", mapOf("page" to "p", "type" to "off${n++}"))
            stored
        }
        assertEquals(before, StandIn.server.collectedEvents())
    }

    @Test
    fun pageEnterAndLeaveEvents() {
        // Offline, as in the previous test, so the reported events are expected to stay in the
        // table where they can be read back.
        setOnline(false)
        CollectManager.reportFragmentEvent("creatorPage", "enter_page", HashMap(), null, false, null)
        CollectManager.reportFragmentLeave("creatorPage", "leave_page", HashMap(), null, false, null)
        // Keeps only the rows whose JSON data names creatorPage as its page.
        fun pages() = rows().filter { JSONObject(it.data).optString("page") == "creatorPage" }
        // the events are saved on other threads; a report that flushes the memory while one is
        // still being added would race with it
        waitFor("both events saved") { CollectMemoryCache.getInstance().size() >= 2 || pages().size >= 2 }
        waitFor("enter and leave stored") {
            // Each pass runs reportCollectData on the background executor and waits for it before
            // reading the table. The wait ends once an enter_page row and a leave_page row with a
            // duration are both stored.
            background.submit { CollectReportService.reportCollectData() }.get()
            val pages = pages()
            pages.any { it.ac == "enter_page" } && pages.any { it.ac == "leave_page" && JSONObject(it.data).has("duration") }
        }
    }

    /**
     * Concrete CollectActivity for Robolectric to start; onDestroyForData is overridden with an
     * empty body.
     */
    class TransmitPage : CollectActivity() {
        override fun onDestroyForData() {}
    }

    @Test
    fun openedPageReadsItsTransmitModel() {
        val app = CollectManager.getApplication()
        val model = TransmitModel().apply { fromPage = "homePage" }
        // The model is passed as the TRANSMIT_MODEL extra, and the activity is expected to expose
        // what it read as mTransmitModel.
        val opened = Robolectric.buildActivity(TransmitPage::class.java,
            Intent(app, TransmitPage::class.java).putExtra(TransmitModel.TRANSMIT_MODEL, model)).setup().get()
        assertEquals("homePage", opened.mTransmitModel?.fromPage)
        // opened without one: a new model
        assertNotNull(Robolectric.buildActivity(TransmitPage::class.java).setup().get().mTransmitModel)
    }

    @Test
    fun experimentsFetchedAndKeptSelectionAppliedToEvents() {
        StandIn.server.forceExperiment("home_guide", "B")
        // the selection kept from an earlier run
        val kept = AbTestListMode.DataBean.ExpsBean().apply { expName = "home_guide"; version = "B" }
        // The saved selection is written through MmkvUtils before the request, so it is already
        // present when the experiment list arrives.
        MmkvUtils.encode("local_ab", "local_ab_finish", AbTestLocalModel().apply { data = listOf(kept) })

        // result stays null until the callback runs, which lets waitFor tell "no answer yet" from
        // a false answer.
        var result: Boolean? = null
        ArticleAdapter.getInstance().requestAbTestList(CollectManager.getApplication()) { result = it }
        waitFor("the experiment list") { result != null }
        assertTrue(result!!)
        // Exactly these two experiments are expected, in this order.
        assertEquals(listOf("app_log_switch", "home_guide"), ArticleAdapter.getInstance().allAbData.map { it.expName })
        // The kept selection shows up in the report map only after the callback, hence a second
        // wait.
        waitFor("the kept experiment selected") { ArticleAdapter.getInstance().ensureReportAbMap()["home_guide"] == "B" }

        // An event built after the selection is expected to carry the experiment map twice: in its
        // ab field and under ab inside collectBody.
        val event = DataUtils.changeCollectData("click", mapOf("page" to "homePage"), null)
        assertEquals("B", JSONObject(event.ab).getString("home_guide"))
        assertEquals("B", JSONObject(event.collectBody).getJSONObject("ab").getString("home_guide"))
    }

    @Test
    fun remoteConfigApplied() {
        // Cleared first, so a non-empty value after the wait can only have been written by the
        // fetch.
        CollectConfig.IS_NEW_USER = ""
        ConfigHelper.fetchConfig(null)
        waitFor("the config") { CollectConfig.IS_NEW_USER.isNotEmpty() }
        assertEquals("true", CollectConfig.IS_NEW_USER)
    }
}
