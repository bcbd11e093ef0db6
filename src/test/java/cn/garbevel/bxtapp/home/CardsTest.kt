/*
 * Drives the home screen's assistant and creator tabs against StandIn.server. It covers the tag
 * pager and its tag picker, assistant lists, adding and deleting custom assistants, creation
 * cards, search, load-more paging, and how the tabs reload after login. setUp resets the server,
 * starts the shell and stores the server's config as "common_config"; each test except the
 * logged-out one then calls signIn itself. openTab builds HomeActivity, waits until the tag lists
 * are stored, selects a bottom tab and returns the visible BaseTagFragment, which page then
 * switches between titles. Pages started through ARouter are caught by startedFromApp. waitFor
 * polls on both the looper and the wall clock because loading also runs on other threads.
 */
package cn.garbevel.bxtapp.home

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import cn.garbevel.bxtapp.ShellTestSupport
import cn.garbevel.bxtapp.StandIn
import cn.garbevel.bxtapp.aichat.data.Message
import cn.garbevel.bxtapp.aichat.db.AIChatDb
import cn.garbevel.bxtapp.home.presentation.creator.creatorcontent.ArticleListFragment
import cn.garbevel.bxtapp.login.WechatLoginActivity
import cn.garbevel.bxtapp.aichat.AIChatActivity
import cn.garbevel.bxtapp.data.model.CardData
import cn.garbevel.bxtapp.home.presentation.assistant.AddAssistantFragment
import cn.garbevel.bxtapp.home.presentation.assistant.AssistantFragment
import cn.garbevel.bxtapp.home.presentation.creator.SearchFragment
import cn.garbevel.bxtapp.home.presentation.creator.creatorcontent.AIDrawFragment
import cn.garbevel.bxtapp.home.presentation.creator.creatorcontent.CreateArticleActivity
import cn.garbevel.bxtapp.widget.tablayout.TabPagerAdapter
import cn.garbevel.bxtapp.data.model.ConfigData
import cn.garbevel.bxtapp.home.presentation.BaseTagFragment
import cn.garbevel.bxtapp.main.R
import com.app.base.AppContext
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The assistant and creation cards of the home tabs (tag pager, assistants, creations, search),
 * from the app's start against the stand-in server.
 */
@RunWith(RobolectricTestRunner::class)
class CardsTest {

    private val api = StandIn.Api()

    @Before
    fun setUp() {
        // Reset comes first, so the shell start and the config request below see a fresh server.
        StandIn.server.reset()
        // a fresh install pointed at the stand-in server, with the config the start page stores
        ShellTestSupport.start()
        // Fetches the config straight from the server and stores it as the start page would.
        AppContext.storageManager.stableStorage().put("common_config", Gson().fromJson(call("aimoss/cfg/list", JsonObject()), ConfigData::class.java))
    }

    /** A bound-phone account, as the app holds it after WeChat sign-in and phone binding. */
    private fun signIn() {
        // Not done in setUp, so topEntryWaitsForLoginThenTheTabsReload can run logged out.
        api.signIn("cards-tester")
    }

    private fun call(path: String, body: JsonObject) = api.call(path, body)

    private fun waitFor(what: String, cond: () -> Boolean) {
        // The deadline is 20 s of wall-clock time; on timeout an AssertionError names what was
        // awaited.
        val end = System.currentTimeMillis() + 20_000
        while (!cond()) {
            // Each round gives the main looper 20 ms and then sleeps 20 ms of real time so worker
            // threads can progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (System.currentTimeMillis() > end) throw AssertionError("timed out waiting for $what")
            Thread.sleep(20)
        }
    }

    /** Home, then the bottom tab [tabId]; returns the tab's tag pager. */
    private fun openTab(tabId: Int): Pair<HomeActivity, BaseTagFragment> {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Waits until "tag_list_config" is present in stableStorage before selecting a tab.
        waitFor("the tag lists") { AppContext.storageManager.stableStorage().getRawString("tag_list_config") != null }
        shadowOf(Looper.getMainLooper()).idle()
        home.findViewById<BottomNavigationView>(R.id.mainBottomBar).selectedItemId = tabId
        shadowOf(Looper.getMainLooper()).idle()
        // single throws unless exactly one BaseTagFragment is visible, which catches a wrong or
        // missing tab.
        val pager = home.supportFragmentManager.fragments.filterIsInstance<BaseTagFragment>().single { it.isVisible }
        return home to pager
    }

    private fun idle(ms: Long = 50) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** ARouter starts pages from the application context, after its interceptors ran on a worker thread. */
    private fun startedFromApp(): Intent? {
        // At most 100 rounds of 50 ms looper time plus 50 ms sleep, about 5 s of wall time, before
        // giving up with null.
        repeat(100) {
            idle()
            // nextStartedActivity hands out each started Intent once, so a later call sees only
            // newer starts.
            shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.let { return it }
            Thread.sleep(50)
        }
        return null
    }

    /** The tag pager's page named [title] (it becomes the current page). */
    private fun page(tags: BaseTagFragment, title: String): Fragment {
        // The index comes from the pager's titles; a missing title fails with the current title
        // list in the message.
        val index = tags.titles.indexOf(title)
        assertTrue("no tab $title in ${tags.titles}", index >= 0)
        tags.getViewPager().currentItem = index
        idle()
        return (tags.getViewPager().adapter as TabPagerAdapter).getItem(index)
    }

    /** The row at [position] of a list, laying the list out when nothing did yet (popups). */
    private fun row(list: RecyclerView, position: Int): View {
        // Popup lists are not laid out by Robolectric, so the list is measured at exactly 1080 by
        // 1920 px and laid out once.
        if (list.findViewHolderForAdapterPosition(position) == null) {
            val spec = { px: Int -> View.MeasureSpec.makeMeasureSpec(px, View.MeasureSpec.EXACTLY) }
            list.measure(spec(1080), spec(1920))
            list.layout(0, 0, 1080, 1920)
        }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Reads only the rows currently attached as children; rows without the given view give null
     * and are dropped.
     */
    private fun listed(list: RecyclerView, id: Int) =
        (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }.filterNotNull()

    /**
     * Returns the ty of each card the server lists for the tag, up to 50, for checks against
     * server state.
     */
    private fun serverCards(tag: String) = call("aimoss/card/list_assistant_by_tag", JsonObject().apply {
        addProperty("cursor", ""); addProperty("limit", 50); addProperty("tag", tag)
    })["items"].asJsonArray.map { it.asJsonObject["ty"].asInt }

    @Test
    fun tagPagerDropsEmptyTabsAndPicksATag() {
        signIn()
        val (_, tags) = openTab(R.id.main_tab_personal_assistant)
        assertEquals("自定义", tags.requireView().findViewById<TextView>(R.id.tvTopEntry).text.toString())
        // a new account has no common or own assistants: those pages ask for their tabs to go
        waitFor("the empty tabs to go") { tags.titles == listOf("全部", "生活", "学习") }
        idle(500) // the pager goes back to "全部" after a tab was removed
        tags.requireView().findViewById<View>(R.id.llArrowDown).performClick()
        idle()
        val picker = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        val list = picker.contentView.findViewById<RecyclerView>(R.id.rvTags)
        // The picker lists the same three tags; picking row 2 (学习) moves the pager to index 2 and
        // closes the popup.
        assertEquals(3, list.adapter!!.itemCount)
        row(list, 2).findViewById<View>(R.id.clTagItemRoot).performClick()
        idle()
        assertEquals(2, tags.getViewPager().currentItem)
        assertFalse(picker.isShowing)
    }

    @Test
    fun browseAssistantsAndStartAChat() {
        signIn()
        val (_, tags) = openTab(R.id.main_tab_personal_assistant)
        val list = page(tags, "生活").requireView().findViewById<RecyclerView>(R.id.rvAssistantList)
        waitFor("the assistants of 生活") { listed(list, R.id.tvName) == listOf("健身教练", "美食家") }
        row(list, 0).findViewById<View>(R.id.btnTip).performClick()
        val intent = startedFromApp()
        assertNotNull("the assistant opened nothing", intent)
        assertEquals(AIChatActivity::class.java.name, intent!!.component!!.className)
        // 2002 is the ty of 健身教练, the first assistant listed under 生活.
        assertEquals(2002, intent.getIntExtra("ai_chat_data_from_ty", 0))
        assertEquals(listOf("你好，今天想练哪里？"), intent.getStringArrayListExtra("ai_chat_data_assistant_config_msg"))
        // the click is reported, and the pager gains the "常用" tab listing it
        waitFor("the click report") { serverCards("common") == listOf(2002) }
        waitFor("the 常用 tab") { tags.titles.contains("常用") }
        val common = page(tags, "常用").requireView().findViewById<RecyclerView>(R.id.rvAssistantList)
        waitFor("the assistants of 常用") { listed(common, R.id.tvName) == listOf("健身教练") }
    }

    @Test
    fun deleteACustomAssistant() {
        signIn()
        val ty = call("aimoss/card/assistant/add", JsonObject().apply {
            addProperty("title", "诗人"); addProperty("assistant", "写一首诗")
        })["ty"].asInt
        val dao = AIChatDb.getDatabase(RuntimeEnvironment.getApplication(), AppContext.appDataSource.user().user_id).chatDao()
        // A saved chat message with the assistant's ty lets the test check that deleting the
        // assistant also removes its chat.
        dao.insertMessage(Message(msg_id = "m-$ty", ty = ty, content = "写一首诗"))
        val (_, tags) = openTab(R.id.main_tab_personal_assistant)
        // With one own assistant, 我的 shows next to 全部, and the test waits for that exact order.
        waitFor("the 我的 tab alone with 全部") { tags.titles == listOf("全部", "我的", "生活", "学习") }
        val list = page(tags, "我的").requireView().findViewById<RecyclerView>(R.id.rvAssistantList)
        waitFor("the own assistant") { listed(list, R.id.tvName) == listOf("诗人") }
        // a long press turns on delete mode, which shows the delete icons
        row(list, 0).performLongClick()
        waitFor("the delete icon") { row(list, 0).findViewById<View>(R.id.ivDelete).isShown }
        row(list, 0).findViewById<View>(R.id.ivDelete).performClick()
        // The delete icon opens a confirm dialog; tvConfirm goes ahead with the delete.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        dialog.findViewById<View>(R.id.tvConfirm).performClick()
        waitFor("the 我的 tab to go") { !tags.titles.contains("我的") }
        // The server no longer lists the ty among the custom cards.
        assertFalse(serverCards("custom").contains(ty))
        // The message inserted above for this ty must be gone from the local database.
        waitFor("its chat to go") { dao.getMessagesByType(ty).isEmpty() }
    }

    @Test
    fun addACustomAssistant() {
        signIn()
        val (home, tags) = openTab(R.id.main_tab_personal_assistant)
        // Waits for the empty 我的 tab to be removed first, so its later return proves the add.
        waitFor("the empty tabs to go") { !tags.titles.contains("我的") }
        tags.requireView().findViewById<View>(R.id.tvTopEntry).performClick()
        idle()
        val add = home.supportFragmentManager.fragments.filterIsInstance<AddAssistantFragment>().single()
        add.requireView().findViewById<EditText>(R.id.etTitle).setText("诗人")
        add.requireView().findViewById<EditText>(R.id.etContent).setText("写一首诗")
        add.requireView().findViewById<View>(R.id.tvConfirm).performClick()
        waitFor("the page to close") { home.supportFragmentManager.fragments.none { it is AddAssistantFragment } }
        // Reads the server's custom cards back and checks that the new title is the only one
        // there.
        assertEquals(listOf("诗人"), call("aimoss/card/list_assistant_by_tag", JsonObject().apply {
            addProperty("cursor", ""); addProperty("limit", 50); addProperty("tag", "custom")
        })["items"].asJsonArray.map { it.asJsonObject["title"].asString })
        // the pager gains the "我的" tab with the new assistant
        waitFor("the 我的 tab") { tags.titles.contains("我的") }
        val list = page(tags, "我的").requireView().findViewById<RecyclerView>(R.id.rvAssistantList)
        waitFor("the own assistant") { listed(list, R.id.tvName) == listOf("诗人") }
    }

    @Test
    fun browseCreationCardsAndOpenThem() {
        signIn()
        val (home, tags) = openTab(R.id.main_tab_creator)
        assertEquals("我的文章", tags.requireView().findViewById<TextView>(R.id.tvTopEntry).text.toString())
        val list = page(tags, "全部").requireView().findViewById<RecyclerView>(R.id.rvCreatorList)
        waitFor("the creation cards") { listed(list, R.id.tvItemTitle) == listOf("周报", "演讲稿", "AI绘画") }
        // a text card opens the article form
        row(list, 0).findViewById<View>(R.id.clItemRoot).performClick()
        val intent = startedFromApp()
        assertNotNull("the card opened nothing", intent)
        assertEquals(CreateArticleActivity::class.java.name, intent!!.component!!.className)
        // Card index 0, 周报, carries ty 1001 into the article form through "creator_config_key".
        assertEquals(1001, intent.getParcelableExtra<CardData>("creator_config_key")!!.ty)
        // Opening a creation card also stores the creator configs under "config_creators".
        assertNotNull(AppContext.storageManager.stableStorage().getRawString("config_creators"))
        // a card with an image config opens the drawing form
        row(list, 2).findViewById<View>(R.id.clItemRoot).performClick()
        idle()
        assertTrue(home.supportFragmentManager.fragments.any { it is AIDrawFragment })
    }

    @Test
    fun searchCardsAndOpenAResult() {
        signIn()
        val (home, tags) = openTab(R.id.main_tab_personal_assistant)
        tags.requireView().findViewById<View>(R.id.searchView).performClick()
        // 400 ms of looper time lets the search page be added before it is looked up.
        idle(400)
        val search = home.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        search.requireView().findViewById<EditText>(R.id.etSearch).setText("教练")
        search.requireView().findViewById<View>(R.id.tvSearch).performClick()
        val list = search.requireView().findViewById<RecyclerView>(R.id.rvList)
        waitFor("the results") { listed(list, R.id.tvName) == listOf("健身教练") }
        row(list, 0).performClick()
        val intent = startedFromApp()
        assertNotNull("the result opened nothing", intent)
        assertEquals(AIChatActivity::class.java.name, intent!!.component!!.className)
        assertEquals(2002, intent.getIntExtra("ai_chat_data_from_ty", 0))
    }

    /**
     * Unlike lastToast in the chat tests, this returns null when there is no toast, so a missing
     * toast fails the equality check as null.
     */
    private fun toast() = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    @Test
    fun topEntryWaitsForLoginThenTheTabsReload() {
        val (home, tags) = openTab(R.id.main_tab_creator)
        // logged out: no "常用" tab
        waitFor("the logged-out tabs") { tags.titles == listOf("全部", "职场", "绘画") }
        tags.requireView().findViewById<View>(R.id.tvTopEntry).performClick()
        val intent = startedFromApp()
        // The top entry sends a logged-out user to WechatLoginActivity first.
        assertEquals(WechatLoginActivity::class.java.name, intent?.component?.className)
        ShellTestSupport.loginWithWechat()
        waitFor("my articles") { home.supportFragmentManager.fragments.any { it is ArticleListFragment } }
        // After login the entry goes on to the article list, and the tabs reload with 常用 second.
        waitFor("the 常用 tab") { tags.titles == listOf("全部", "常用", "职场", "绘画") }
    }

    @Test
    fun titleIsCappedAndBothFieldsAreNeeded() {
        signIn()
        val (home, tags) = openTab(R.id.main_tab_personal_assistant)
        tags.requireView().findViewById<View>(R.id.tvTopEntry).performClick()
        idle()
        val add = home.supportFragmentManager.fragments.filterIsInstance<AddAssistantFragment>().single()
        val title = add.requireView().findViewById<EditText>(R.id.etTitle)
        // Five characters are typed, but the field keeps four and the counter reads "4/4".
        title.setText("一二三四五")
        assertEquals("一二三四", title.text.toString())
        assertEquals("4/4", add.requireView().findViewById<TextView>(R.id.tvTitleTips).text.toString())
        // Content is still empty, so confirm is refused with a toast, the page stays, and nothing
        // reaches the server.
        add.requireView().findViewById<View>(R.id.tvConfirm).performClick()
        idle()
        assertEquals("请填写全部信息", toast())
        assertTrue(add.isAdded)
        assertTrue(serverCards("custom").isEmpty())
    }

    @Test
    fun emptyKeywordIsRefusedAndCreationResultsOpenTheirForm() {
        signIn()
        val (home, tags) = openTab(R.id.main_tab_creator)
        tags.requireView().findViewById<View>(R.id.searchView).performClick()
        idle(400)
        val search = home.supportFragmentManager.fragments.filterIsInstance<SearchFragment>().single()
        // Searching with an empty field is refused with a toast and no request.
        search.requireView().findViewById<View>(R.id.tvSearch).performClick()
        idle()
        assertEquals("搜索关键词不能为空", toast())
        search.requireView().findViewById<EditText>(R.id.etSearch).setText("周报")
        search.requireView().findViewById<View>(R.id.tvSearch).performClick()
        val list = search.requireView().findViewById<RecyclerView>(R.id.rvList)
        waitFor("the results") { listed(list, R.id.tvItemTitle) == listOf("周报") }
        row(list, 0).findViewById<View>(R.id.clItemRoot).performClick()
        val intent = startedFromApp()
        assertEquals(CreateArticleActivity::class.java.name, intent?.component?.className)
        assertEquals(1001, intent!!.getParcelableExtra<CardData>("creator_config_key")!!.ty)
    }

    /** 51 assistants; the 全部 page once it shows the first 50 (and the load-more footer). */
    private fun firstOfTwoAssistantPages(): Pair<BaseTagFragment, AssistantFragment> {
        // Adds 48 custom assistants; with the server's existing cards this gives the 51 that the
        // doc comment counts.
        repeat(48) { i ->
            call("aimoss/card/assistant/add", JsonObject().apply { addProperty("title", "助理${i + 1}"); addProperty("assistant", "第${i + 1}个") })
        }
        // an assistant used before: no tab is empty, so the pager keeps its pages
        call("aimoss/card/click", JsonObject().apply { addProperty("ty", 2001) })
        val (_, tags) = openTab(R.id.main_tab_personal_assistant)
        val page = page(tags, "全部") as AssistantFragment
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvAssistantList)
        // 51 adapter items are the first page of 50 assistants plus the load-more footer.
        waitFor("the first page") { list.adapter!!.itemCount == 51 }
        return tags to page
    }

    @Test
    fun loadMoreAsksForTheNextPage() {
        signIn()
        val list = firstOfTwoAssistantPages().second.requireView().findViewById<RecyclerView>(R.id.rvAssistantList)
        // the page's end asks for the next page
        list.scrollToPosition(50)
        // The 51st assistant arrives, so the adapter grows from 51 to 52 items.
        waitFor("the second page") { list.adapter!!.itemCount == 52 }
    }

    @Test
    fun emptyNextPageKeepsTheList() {
        signIn()
        val (tags, page) = firstOfTwoAssistantPages()
        val list = page.requireView().findViewById<RecyclerView>(R.id.rvAssistantList)
        // one is deleted on another device meanwhile, so the next page comes back empty
        call("aimoss/card/assistant/del", JsonObject().apply { addProperty("ty", serverCards("custom").last()) })
        list.scrollToPosition(50)
        // The start of the load-more is awaited before its end, so the count is not checked before
        // the load began.
        waitFor("the load-more to start") { page.isLoadingMore() }
        waitFor("the load-more to end") { !page.isLoadingMore() }
        // The empty page adds nothing and the list keeps its 51 items.
        assertEquals(51, list.adapter!!.itemCount)
        assertTrue(tags.titles.contains("全部"))
    }

    @Test
    fun refreshedCreationListKeepsOneSpacing() {
        signIn()
        // a card used before, so the 常用 tab shows
        call("aimoss/card/click", JsonObject().apply { addProperty("ty", 1001) })
        val (_, tags) = openTab(R.id.main_tab_creator)
        val all = page(tags, "全部").requireView().findViewById<RecyclerView>(R.id.rvCreatorList)
        waitFor("the creation cards") { listed(all, R.id.tvItemTitle).size == 3 }
        // a card opened from 全部 marks 常用 for a reload when it shows
        row(all, 1).findViewById<View>(R.id.clItemRoot).performClick()
        waitFor("the second used card") {
            call("aimoss/card/list_creation_by_tag", JsonObject().apply { addProperty("tag", "common") })["items"].asJsonArray.size() == 2
        }
        val common = page(tags, "常用").requireView().findViewById<RecyclerView>(R.id.rvCreatorList)
        waitFor("the reloaded 常用 list") { common.adapter!!.itemCount == 2 }
        // After the reload the list still carries exactly one spacing decoration.
        assertEquals(1, common.itemDecorationCount)
    }

    @Test
    fun aFailedDeleteKeepsTheAssistant() {
        signIn()
        val ty = call("aimoss/card/assistant/add", JsonObject().apply {
            addProperty("title", "诗人"); addProperty("assistant", "写一首诗")
        })["ty"].asInt
        val (_, tags) = openTab(R.id.main_tab_personal_assistant)
        waitFor("the 我的 tab") { tags.titles == listOf("全部", "我的", "生活", "学习") }
        idle(500)
        val list = page(tags, "我的").requireView().findViewById<RecyclerView>(R.id.rvAssistantList)
        waitFor("the own assistant") { listed(list, R.id.tvName) == listOf("诗人") }
        // gone on the server meanwhile (another device)
        call("aimoss/card/assistant/del", JsonObject().apply { addProperty("ty", ty) })
        row(list, 0).performLongClick()
        waitFor("the delete icon") { row(list, 0).findViewById<View>(R.id.ivDelete).isShown }
        row(list, 0).findViewById<View>(R.id.ivDelete).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvConfirm).performClick()
        // The refusal shows the server's "助理不存在" message, and both the list row and the 我的 tab
        // stay.
        waitFor("the server's refusal") { toast() == "助理不存在" }
        assertEquals(listOf("诗人"), listed(list, R.id.tvName))
        assertTrue(tags.titles.contains("我的"))
    }
}
