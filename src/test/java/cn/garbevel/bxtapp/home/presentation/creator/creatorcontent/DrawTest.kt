/*
 * Tests AI drawing under Robolectric. setUp signs an account in through StandIn.Api, stores the
 * server's config, and builds HomeActivity. Tests open the drawing screens through
 * home.mMainNavigator and compare the screen with records read from the server by call.
 * finishedDrawing makes drawings directly on the server before a screen opens, which also sets how
 * many records exist. waitFor and shown read the UI while the app polls the server.
 */
package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.garbevel.bxtapp.StandIn
import cn.garbevel.bxtapp.data.model.CardData
import cn.garbevel.bxtapp.data.model.ConfigData
import cn.garbevel.bxtapp.home.HomeActivity
import cn.garbevel.bxtapp.home.presentation.creator.data.AIDrawImageData
import cn.garbevel.bxtapp.main.R
import cn.garbevel.bxtapp.widget.CreatorContentView
import cn.garbevel.sysapp.gallery.GalleryActivity
import cn.garbevel.sysapp.gallery.data.GalleryInfo
import com.app.base.AppContext
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * AI drawing from the creation card, its result and its records, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class DrawTest {

    /**
     * Signed in during setUp; every call goes through it.
     */
    private val api = StandIn.Api()
    private lateinit var home: HomeActivity

    @Before
    fun setUp() {
        StandIn.server.reset()
        StandIn.pointApp()
        val context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        context.isAccessible = true
        context.set(null, RuntimeEnvironment.getApplication())
        // a signed-in account with a bound phone, as the app holds it after sign-in
        api.signIn("draw")
        // The config is fetched and stored after sign-in and before HomeActivity is built.
        AppContext.storageManager.stableStorage().put("common_config", Gson().fromJson(call("aimoss/cfg/list", JsonObject()), ConfigData::class.java))
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun call(path: String, body: JsonObject) = api.call(path, body)

    /** The drawing card of the creation list. */
    private fun drawCard(): CardData {
        // Picks the first card tagged "draw" that has an img_config.
        val items = call("aimoss/card/list_creation_by_tag", JsonObject().apply { addProperty("tag", "draw") })["items"].asJsonArray
        return Gson().fromJson(items.first { it.asJsonObject.has("img_config") }, CardData::class.java)
    }

    /** A finished drawing of [count] images made on the server (drawn, then polled until done). */
    private fun finishedDrawing(count: Int): AIDrawImageData {
        // Asks the server for count images of one fixed prompt and size with ty 1003; the answer's
        // id identifies the drawing.
        val id = call("aimoss/resource/draw_img", JsonObject().apply {
            addProperty("prompt", "水彩的猫"); addProperty("size", "512x768"); addProperty("limit", count); addProperty("ty", 1003)
        })["id"].asString
        // The first poll's answer is dropped; the second is parsed as the result, so the helper
        // relies on the drawing being done by the second poll.
        call("aimoss/resource/list_drawing_img", JsonObject().apply { addProperty("prompt_id", id) })
        return Gson().fromJson(call("aimoss/resource/list_drawing_img", JsonObject().apply { addProperty("prompt_id", id) }), AIDrawImageData::class.java)
    }

    /** Advances the looper's clock in steps (the app polls with coroutine delays) while the server answers. */
    private fun waitFor(what: String, cond: () -> Boolean) {
        // Fixed steps of 500 ms on the looper's clock, with a 30 s deadline in real time and a 20
        // ms sleep for the server's threads.
        val end = System.currentTimeMillis() + 30_000
        while (!cond()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /**
     * Returns the last resumed fragment of type T in home, or null.
     */
    private inline fun <reified T : Fragment> shown(): T? =
        home.supportFragmentManager.fragments.lastOrNull { it is T && it.isResumed } as T?

    /** Two finished drawings, and their records opened from the drawing screen's "绘画记录". */
    private fun openTwoRecords(): AIDrawListFragment {
        // Two drawings make two records; openTwoRecords waits for exactly two items.
        finishedDrawing(1)
        finishedDrawing(2)
        home.mMainNavigator.showAiDrawFragment(drawCard())
        shadowOf(Looper.getMainLooper()).idle()
        // The right bar button on the drawing screen opens the records list.
        shown<AIDrawFragment>()!!.requireView().findViewById<View>(R.id.nav_bar_right_tv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = shown<AIDrawListFragment>()!!
        waitFor("the records") { list.adapter.itemCount == 2 }
        return list
    }

    /**
     * Types into the EditText inside a CreatorContentView.
     */
    private fun type(view: View, text: String) = view.findViewById<EditText>(R.id.etContent).setText(text)

    @Test
    fun drawFromTheCardAndShowTheResult() {
        home.mMainNavigator.showAiDrawFragment(drawCard())
        shadowOf(Looper.getMainLooper()).idle()
        val draw = shown<AIDrawFragment>()!!.requireView()
        // cvTitle takes the prompt, and cvContent takes the number of images.
        type(draw.findViewById<CreatorContentView>(R.id.cvTitle), "水彩的猫")
        type(draw.findViewById<CreatorContentView>(R.id.cvContent), "2")
        draw.findViewById<View>(R.id.tvCreate).performClick()
        // created in state 5, polled until done, then the result page opens
        waitFor("the drawing result") { shown<AIDrawDetailFragment>() != null }
        val images = shown<AIDrawDetailFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rvImages)
        // The result page shows the two images asked for in cvContent.
        assertEquals(2, images.adapter!!.itemCount)
        val records = call("aimoss/resource/list", JsonObject())["items"].asJsonArray
        assertEquals("水彩的猫", records[0].asJsonObject["prompt"].asString)
        // A single drawing was made, so the list holds exactly one record, with the typed prompt.
        assertEquals(1, records.size())
    }

    @Test
    fun descriptionIsCappedAtItsLimit() {
        home.mMainNavigator.showAiDrawFragment(drawCard())
        shadowOf(Looper.getMainLooper()).idle()
        val title = shown<AIDrawFragment>()!!.requireView().findViewById<CreatorContentView>(R.id.cvTitle)
        // the hint offers at most the card's word_limit (200) characters
        type(title, "猫".repeat(250))
        // 250 characters are typed, but only 200 are kept.
        assertEquals(200, title.findViewById<EditText>(R.id.etContent).text.length)
    }

    @Test
    fun usedUpFreeDrawingsShowTheMemberDialog() {
        // Five drawings are made before the screen opens.
        repeat(5) { finishedDrawing(1) }
        home.mMainNavigator.showAiDrawFragment(drawCard())
        shadowOf(Looper.getMainLooper()).idle()
        val draw = shown<AIDrawFragment>()!!.requireView()
        type(draw.findViewById<CreatorContentView>(R.id.cvTitle), "油画的山")
        type(draw.findViewById<CreatorContentView>(R.id.cvContent), "1")
        draw.findViewById<View>(R.id.tvCreate).performClick()
        waitFor("the member dialog") { ShadowDialog.getLatestDialog() is cn.garbevel.bxtapp.aichat.presentation.AIChatUpdateMemberDialog }
        // Still five records after create, and the result page stays closed, so no sixth drawing
        // was made.
        assertEquals(5, call("aimoss/resource/list", JsonObject())["items"].asJsonArray.size())
        assertTrue(shown<AIDrawDetailFragment>() == null)
    }

    @Test
    fun resultImageOpensTheGallery() {
        // Three images, so tapping position 1 picks the middle one.
        val drawing = finishedDrawing(3)
        home.mMainNavigator.showAiDrawDetail(drawing)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("水彩的猫", shown<AIDrawDetailFragment>()!!.requireView().findViewById<TextView>(R.id.tvPrompt).text.toString())
        val rv = shown<AIDrawDetailFragment>()!!.requireView().findViewById<RecyclerView>(R.id.rvImages)
        // Laying out the RecyclerView binds its view holders; without this the holder lookup
        // returns null.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        rv.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.ivImage).performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(GalleryActivity::class.java.name, intent.component!!.className)
        val info = intent.getParcelableExtra<GalleryInfo>("key_for_builder")!!
        // The gallery info starts at the tapped position, and its media list matches the drawing's
        // res_rel urls in order.
        assertEquals(1, info.position)
        assertEquals(drawing.res_rel.map { it.url }, info.mixMedias.map { it.Image })
        // the gallery opens on the tapped image
        val gallery = Robolectric.buildActivity(GalleryActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The gallery's pager opens on item 1.
        assertEquals(1, gallery.findViewById<androidx.viewpager.widget.ViewPager>(R.id.dragPager).currentItem)
    }

    @Test
    fun recordsListManageAndDelete() {
        val list = openTwoRecords()
        val view = list.requireView()
        // Manage mode shows clBottom; select all then delete removes both records.
        view.findViewById<View>(R.id.nav_bar_right_tv).performClick()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.clBottom).visibility)
        view.findViewById<View>(R.id.tvAll).performClick()
        view.findViewById<View>(R.id.tvDelete).performClick()
        waitFor("the deletion") { list.adapter.itemCount == 0 }
        // The server's record list is empty afterwards.
        assertEquals(JsonArray(), call("aimoss/resource/list", JsonObject())["items"].asJsonArray)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.aiDrawEmptyView).visibility)
    }

    @Test
    fun recordUntickedAfterSelectAllIsKept() {
        val list = openTwoRecords()
        val view = list.requireView()
        view.findViewById<View>(R.id.nav_bar_right_tv).performClick()
        // Selects all, then the checkbox unticks the first record, so delete removes only the
        // second.
        view.findViewById<View>(R.id.tvAll).performClick()
        val rv = view.findViewById<RecyclerView>(R.id.rvDrawList)
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        // the first record is taken out of the selection again
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.delCheckbox).performClick()
        view.findViewById<View>(R.id.tvDelete).performClick()
        waitFor("the deletion") { list.adapter.itemCount == 1 }
        // One record is left both on screen and on the server.
        assertEquals(1, call("aimoss/resource/list", JsonObject())["items"].asJsonArray.size())
    }
}
