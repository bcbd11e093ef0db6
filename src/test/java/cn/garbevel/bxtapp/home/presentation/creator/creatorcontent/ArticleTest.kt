/*
 * Tests the article flow of the creation tab under Robolectric. setUp signs an account in through
 * StandIn.Api, stores the server's config, and builds HomeActivity. Tests either drive the UI or
 * write articles directly on the server with writeArticle. openForm goes from the weekly-report
 * card through mMainNavigator and ARouter to a CreateArticleActivity built from the started
 * intent. articles() reads the server's list back, so the screen can be compared with what was
 * stored. waitFor advances the main looper's clock in steps, because server answers and the
 * streamed text arrive on other threads.
 */
package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import cn.garbevel.bxtapp.StandIn
import cn.garbevel.bxtapp.data.model.CardData
import cn.garbevel.bxtapp.data.model.ConfigData
import cn.garbevel.bxtapp.home.HomeActivity
import cn.garbevel.bxtapp.main.R
import cn.garbevel.bxtapp.widget.CreatorContentView
import com.app.base.AppContext
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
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
 * Article writing from the creation card, its streamed result, and my articles, against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class ArticleTest {

    /**
     * call and articles go through this one instance, which setUp signs in.
     */
    private val api = StandIn.Api()
    /**
     * Assigned in setUp; reading it before then throws.
     */
    private lateinit var home: HomeActivity

    @Before
    fun setUp() {
        StandIn.server.reset()
        StandIn.pointApp()
        val context = Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
        context.isAccessible = true
        context.set(null, RuntimeEnvironment.getApplication())
        // a signed-in account with a bound phone, as the app holds it after sign-in
        api.signIn("article")
        // The config comes through the signed-in api; call returns the data Gson parses into
        // ConfigData.
        AppContext.storageManager.stableStorage().put("common_config", Gson().fromJson(call("aimoss/cfg/list", JsonObject()), ConfigData::class.java))
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun call(path: String, body: JsonObject) = api.call(path, body)

    /**
     * The size of this array is used as the number of articles the server holds for the account.
     */
    private fun articles(): JsonArray = call("aimoss/chat/list_article", JsonObject())["items"].asJsonArray

    /** An article written on the server from the weekly-report form. */
    private fun writeArticle(work: String) {
        // A single form row: row_key 2 with the label "本周工作" and the given work as its value.
        val items = JsonArray().apply {
            add(JsonObject().apply { addProperty("row_key", 2); addProperty("label", "本周工作"); addProperty("value", work) })
        }
        // ty 1001 is the same type openForm picks from the creation cards; the rows sit under
        // data.template.items.
        call("aimoss/chat/send_msg", JsonObject().apply {
            addProperty("ty", 1001)
            add("data", JsonObject().apply { add("template", JsonObject().apply { add("items", items) }) })
        })
    }

    /** Advances the looper's clock in steps while the server answers on other threads. */
    private fun waitFor(what: String, stepMillis: Long = 100, cond: () -> Boolean) {
        // The deadline is 30 s of real time. Each round moves the looper's clock on by stepMillis;
        // with 500, ten rounds advance it five seconds. The 10 ms sleep lets other threads answer
        // between rounds.
        val end = System.currentTimeMillis() + 30_000
        while (!cond()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMillis))
            // The error names what was awaited, so a timeout shows which step hung.
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(10)
        }
    }

    /** ARouter starts pages from the application context, after its interceptors ran on a worker thread. */
    private fun startedFromApp(): Intent? {
        // The same polling as HomeTest's nextStarted: up to 100 rounds of idling and 50 ms sleeps,
        // or null.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /**
     * Returns the last resumed fragment of type T, or null when there is none; it is an inline
     * extension so the type check can use T.
     */
    private inline fun <reified T : Fragment> FragmentActivity.shown(): T? =
        supportFragmentManager.fragments.lastOrNull { it is T && it.isResumed } as T?

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The !! fails the test if nothing was copied; only the first clip item's text is read.
     */
    private fun clipboard(): String =
        (RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager)
            .primaryClip!!.getItemAt(0).text.toString()

    /** The weekly-report card opens the article form (its route), filled from aimoss/cfg/get_creation. */
    private fun openForm(): CreateArticleActivity {
        // Picks the card with ty 1001 from the cards tagged "work".
        val items = call("aimoss/card/list_creation_by_tag", JsonObject().apply { addProperty("tag", "work") })["items"].asJsonArray
        home.mMainNavigator.openMyArticle(Gson().fromJson(items.first { it.asJsonObject["ty"].asInt == 1001 }, CardData::class.java))
        val intent = startedFromApp()
        assertNotNull("the card opened nothing", intent)
        // Built from the started intent, so the form receives the card's extras.
        val form = Robolectric.buildActivity(CreateArticleActivity::class.java, intent).setup().get()
        // The rows are added only after the form's config arrives, so the form is returned only
        // once the container has children.
        waitFor("the form") { form.findViewById<LinearLayout>(R.id.typeContainer).childCount > 0 }
        return form
    }

    @Test
    fun formFromTheCreationConfig() {
        val form = openForm()
        val rows = form.findViewById<LinearLayout>(R.id.typeContainer)
        // Three rows, and the second (index 1) is titled "本周工作".
        assertEquals(3, rows.childCount)
        assertEquals("本周工作", rows.getChildAt(1).findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("填入示例", form.findViewById<TextView>(R.id.tvDefaultConfig).text.toString())
        // the example fills the rows; create then opens the result with the form's values
        form.findViewById<View>(R.id.tvDefaultConfig).performClick()
        // The example fills row 1 with "完成登录改版".
        assertEquals("完成登录改版", rows.getChildAt(1).findViewById<EditText>(R.id.etContent).text.toString())
        form.findViewById<View>(R.id.tvCreate).performClick()
        // Runs the transaction that shows ArticleResultFragment.
        shadowOf(Looper.getMainLooper()).idle()
        val result = form.shown<ArticleResultFragment>()!!.requireView()
        val prompt = result.findViewById<TextView>(R.id.tvArticlePrompt).text.toString()
        // The prompt joins each label and value with a colon and two spaces; the prompt is passed
        // as the failure message.
        assertTrue(prompt, prompt.contains("部门:  产品部") && prompt.contains("本周工作:  完成登录改版"))
    }

    @Test
    fun missingRequiredRowShowsTheNotice() {
        val form = openForm()
        // Create is pressed with the required row left empty.
        form.findViewById<View>(R.id.tvCreate).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val notice = ShadowDialog.getLatestDialog()
        assertTrue(notice is CreatorNoticeDialog && notice.isShowing)
        // texts walks the dialog's view tree and collects every TextView's text, so the notice
        // must name the empty row.
        assertTrue(texts(notice.window!!.decorView).any { it.contains("本周工作") })
        // The result page must not open when the notice shows.
        assertTrue(form.shown<ArticleResultFragment>() == null)
    }

    @Test
    fun streamedArticleCopyAndRegenerate() {
        val form = openForm()
        val rows = form.findViewById<LinearLayout>(R.id.typeContainer)
        (rows.getChildAt(1) as CreatorContentView).findViewById<EditText>(R.id.etContent).setText("接口联调")
        form.findViewById<View>(R.id.tvCreate).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val result = form.shown<ArticleResultFragment>()!!.requireView()
        val create = result.findViewById<TextView>(R.id.tvCreate)
        val content = result.findViewById<TextView>(R.id.tvArticleContent)
        // Keeps a snapshot of the on-screen text from every round, to check later that each one is
        // a prefix of the article.
        val typed = mutableListOf<String>()
        // The wait ends once the button reads "重新生成" and the server holds exactly one article; the
        // snapshot is recorded before that check in every round.
        waitFor("the article", stepMillis = 500) { typed += content.text.toString(); create.text.toString() == "重新生成" && articles().size() == 1 }
        val article = articles()[0].asJsonObject["content"].asString
        // The final screen text equals the stored content exactly.
        assertEquals(article, content.text.toString())
        // while it types, the text on screen is the start of the streamed article; the count is the article's
        typed.forEach { assertTrue(it, article.startsWith(it)) }
        // The count is the article's length in characters followed by " 字"; a 120-character
        // article shows "120 字".
        assertEquals("${article.length} 字", result.findViewById<TextView>(R.id.tvWordsCount).text.toString())
        result.findViewById<View>(R.id.tvCopy).performClick()
        // Copy puts exactly the shown text on the clipboard.
        assertEquals(content.text.toString(), clipboard())
        // regenerate writes a second article; here the typing outpaces the stream, so the stop line comes last
        create.performClick()
        // Steps of 10 s move the clock far ahead in each round, so the typing runs ahead of the
        // stream.
        waitFor("the second article", stepMillis = 10_000) { create.text.toString() == "重新生成" && articles().size() == 2 }
        // The screen is compared with articles()[0], so the test expects the newest article to
        // come first in the server's list.
        assertEquals(articles()[0].asJsonObject["content"].asString, content.text.toString())
    }

    @Test
    fun usedUpFreeArticlesShowTheMemberDialog() {
        // Ten articles are written before the form opens.
        repeat(10) { writeArticle("第${it}周") }
        val form = openForm()
        (form.findViewById<LinearLayout>(R.id.typeContainer).getChildAt(1) as CreatorContentView)
            .findViewById<EditText>(R.id.etContent).setText("接口联调")
        form.findViewById<View>(R.id.tvCreate).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val create = form.shown<ArticleResultFragment>()!!.requireView().findViewById<TextView>(R.id.tvCreate)
        // The create press must lead to the member dialog instead of an article.
        waitFor("the member dialog") { ShadowDialog.getLatestDialog() is cn.garbevel.bxtapp.aichat.presentation.AIChatUpdateMemberDialog }
        assertEquals("重新生成", create.text.toString())
        // The button returns to "重新生成" and the server still holds ten articles, so no eleventh was
        // written.
        assertEquals(10, articles().size())
    }

    @Test
    fun myArticlesListManageDelete() {
        // Two articles, so the list below waits for two items.
        writeArticle("整理需求")
        writeArticle("修复缺陷")
        // the creation tab's top entry "我的文章"
        home.findViewById<BottomNavigationView>(R.id.mainBottomBar).selectedItemId = R.id.main_tab_creator
        shadowOf(Looper.getMainLooper()).idle()
        // The creation tab's top entry must read "我的文章" and opens ArticleListFragment.
        val entry = home.findViewById<TextView>(R.id.tvTopEntry)
        assertEquals("我的文章", entry.text.toString())
        entry.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val list = home.shown<ArticleListFragment>()!!
        waitFor("the articles") { list.adapter.itemCount == 2 }
        val view = list.requireView()
        // The right bar button switches the list to manage mode, which shows the clBottom bar.
        view.findViewById<View>(R.id.nav_bar_right_tv).performClick()
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.clBottom).visibility)
        // Select all, then delete: the list must empty on screen and on the server.
        view.findViewById<View>(R.id.tvAll).performClick()
        view.findViewById<View>(R.id.tvDelete).performClick()
        waitFor("the deletion") { list.adapter.itemCount == 0 }
        assertEquals(0, articles().size())
        // With no items left, the empty view shows.
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.articleEmptyView).visibility)
    }

    @Test
    fun articleDetailAndCopy() {
        writeArticle("写周报")
        val article = articles()[0].asJsonObject
        // Opens the list directly through the navigator instead of through the creation tab.
        home.mMainNavigator.showArticleList()
        shadowOf(Looper.getMainLooper()).idle()
        val list = home.shown<ArticleListFragment>()!!
        waitFor("the articles") { list.adapter.itemCount == 1 }
        val rv = list.requireView().findViewById<RecyclerView>(R.id.rvArticleList)
        // Measuring and laying the RecyclerView out makes it bind its view holders; without this,
        // findViewHolderForAdapterPosition returns null.
        rv.measure(0, 0); rv.layout(0, 0, 1080, 4000)
        rv.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.tvArticleContent).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val detail = home.shown<ArticleDetailFragment>()!!.requireView()
        assertEquals(article["title"].asString, detail.findViewById<TextView>(R.id.tvArticleTitle).text.toString())
        // Title and content on the detail page match the server's record.
        assertEquals(article["content"].asString, detail.findViewById<TextView>(R.id.tvArticleContent).text.toString())
        detail.findViewById<View>(R.id.tvCopyContent).performClick()
        assertEquals(article["content"].asString, clipboard())
    }
}
