/*
 * Exercises the VIP purchase flow in SubscriptionActivity against StandIn.server and WXStandIn.
 * setUp lets LauncherActivity run until it finishes, which stores the common config with its
 * packages. It then logs in with WeChat and sets show_account_login. tearDown resets
 * WXStandIn.payErrCode to ERR_USER_CANCEL, so each test starts from a cancelled pay answer. The
 * helpers form a chain: openSubscribe waits for three packages, buy taps once and returns the new
 * order number, then payAndAwaitVip or payCancelled feed a pay answer through
 * ShellTestSupport.answerPay and check the user's vip. The last two tests bind list rows by hand
 * through their adapter and binders.
 */
package cn.garbevel.bxtapp.subscription

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.garbevel.bxtapp.ShellTestSupport
import cn.garbevel.bxtapp.ShellTestSupport.app
import cn.garbevel.bxtapp.ShellTestSupport.idle
import cn.garbevel.bxtapp.ShellTestSupport.idleUntil
import cn.garbevel.bxtapp.StandIn
import cn.garbevel.bxtapp.data.model.Comment
import cn.garbevel.bxtapp.data.model.CommentListData
import cn.garbevel.bxtapp.data.model.DanMuData
import cn.garbevel.bxtapp.data.model.FeatureItem
import cn.garbevel.bxtapp.data.model.FeatureListData
import cn.garbevel.bxtapp.data.model.UserVipInfo
import cn.garbevel.bxtapp.launcher.LauncherActivity
import cn.garbevel.bxtapp.main.R
import cn.garbevel.bxtapp.widget.dialog.RetainDialog
import com.android.base.adapter.BaseItemBinder
import com.app.base.AppContext
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.WXStandIn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast

/** Buying VIP through the pay stand-in and the retain dialog. */
@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {

    @Before
    fun setUp() {
        ShellTestSupport.start()
        // the common config (with the packages) as the launcher stores it
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // The launcher finishes only after it has handled the common config, so isFinishing marks
        // the point where the packages are stored.
        idleUntil("the common config") { launcher.isFinishing }
        ShellTestSupport.loginWithWechat()
        // the account mode needs no bound phone before paying
        AppContext.storageManager.stableStorage().putBoolean("show_account_login", true)
    }

    @After
    fun tearDown() {
        // Restored after every test, because payAndAwaitVip sets ERR_OK and the value lives on a
        // shared object.
        WXStandIn.payErrCode = BaseResp.ErrCode.ERR_USER_CANCEL
    }

    private fun openSubscribe(): ActivityController<SubscriptionActivity> {
        // The from_position extra is part of the launch intent; "pageMe" is the value every test
        // here uses.
        val controller = Robolectric.buildActivity(
            SubscriptionActivity::class.java,
            Intent(app, SubscriptionActivity::class.java).putExtra("from_position", "pageMe")
        ).setup()
        // Three package rows mean the config has been bound to the page; buying earlier would find
        // no package.
        idleUntil("the packages") { SubscriptionActivity.adapterOf(controller.get()).itemCount == 3 }
        // Drains activity starts made while opening, so later nextStarted calls see only what a
        // test's own actions start.
        generateSequence { ShellTestSupport.nextStarted() }.count()
        return controller
    }

    /** Taps buy and waits for the order it makes; returns the order's out trade no. */
    private fun buy(page: SubscriptionActivity): String {
        // buy takes one tap a second (RapidCallGuard, on the real clock)
        Thread.sleep(1000)
        // The last order before the tap. The wait below ends once StandIn.server reports a
        // different last order.
        val before = StandIn.server.lastOrder()
        page.findViewById<View>(R.id.tvBuy).performClick()
        idleUntil("the order") { StandIn.server.lastOrder() != before }
        // Flushes the UI work the order's arrival posts before the caller sends a pay answer.
        idle()
        return StandIn.server.lastOrder()
    }

    /** The order paid (the server marks it); WeChat answers paid (tests only) and the user becomes VIP. */
    private fun payAndAwaitVip(page: SubscriptionActivity) {
        // Set before the tap, so the answer answerPay delivers reads as paid.
        WXStandIn.payErrCode = BaseResp.ErrCode.ERR_OK
        // The server marks the order paid before the pay answer arrives, so a status check made on
        // that answer finds it paid.
        StandIn.server.markPaid(buy(page))
        ShellTestSupport.answerPay()
        // vip turns non-null only after the paid answer has been handled; ty > 0 is then required
        // of the new membership.
        idleUntil("the VIP") { AppContext.appDataSource.user().vip != null }
        assertTrue(AppContext.appDataSource.user().vip!!.ty > 0)
    }

    /** WeChat answers cancelled (the pay stand-in's default): the user stays without VIP. */
    private fun payCancelled(page: SubscriptionActivity) {
        buy(page)
        ShellTestSupport.answerPay()
        idle()
        assertNull(AppContext.appDataSource.user().vip)
    }

    @Test
    fun unpaidOrderLeavesTheUserWithoutVip() = payCancelled(openSubscribe().get())

    @Test
    fun paidOrderMakesTheUserVip() = payAndAwaitVip(openSubscribe().get())

    @Test
    fun cancelledPaymentThenPaidOneMakesTheUserVip() {
        val page = openSubscribe().get()
        payCancelled(page)
        // Same page, second purchase; buy sleeps one second first so this tap gets past the
        // one-tap-a-second guard.
        payAndAwaitVip(page)
    }

    @Test
    fun orderQueryErrorIsShownOnThePage() {
        val page = openSubscribe().get()
        // Asks about order "T0", for which the server is expected to answer with an error that the
        // page shows as a toast.
        SubscriptionActivity.queryOrderStatus(page, "T0")
        idleUntil("the error") { ShadowToast.getLatestToast() != null }
        // The toast's view is cast to TextView to read its text; the expected message is the
        // server's error text.
        assertEquals("订单不存在", (ShadowToast.getLatestToast().view as TextView).text.toString())
    }

    @Test
    fun retainDialogWhenLeaving() {
        val controller = openSubscribe()
        val page = controller.get()
        // Back on this page is expected to show RetainDialog instead of leaving at once.
        page.onBackPressed()
        idle()
        // single() fails if no RetainDialog or more than one is attached.
        val retain = page.supportFragmentManager.fragments.filterIsInstance<RetainDialog>().single()
        assertNotNull(retain.view)
        // tvLeftAction is the dialog's leave action; the page must then be finishing.
        retain.requireView().findViewById<View>(R.id.tvLeftAction).performClick()
        idle()
        assertTrue(page.isFinishing)
        // Drives the rest of the lifecycle so the activity is destroyed before the test ends.
        controller.pause().stop().destroy()
    }

    @Test
    fun commentRowReusedForAVipShowsTheVipBlock() {
        // The adapter is used without a RecyclerView: holders are created and bound by direct
        // calls.
        val comments = VipCommentBinder.ItemAdapter(app)
        comments.setComments(listOf(Comment("好用", DanMuData("阿杰")), Comment("很好", DanMuData("小明", vip = UserVipInfo("月度会员")))))
        // One holder is created and bound twice, as a RecyclerView does when it reuses a row.
        val row = comments.onCreateViewHolder(FrameLayout(app), 0)
        comments.onBindViewHolder(row, 0)
        // The first comment's author has no vip, so the vip block is hidden.
        assertEquals(View.GONE, row.itemView.findViewById<View>(R.id.clVipType).visibility)
        // the row scrolled out comes back for the vip's comment
        comments.onBindViewHolder(row, 1)
        assertEquals(View.VISIBLE, row.itemView.findViewById<View>(R.id.clVipType).visibility)
    }

    @Test
    fun reboundListRowsShowTheNewItems() {
        // Creates one holder per binder and returns a function that rebinds that same holder. Each
        // call measures it 720 wide, lays it out and returns the texts of the inner list's
        // children.
        fun <T : Any> row(binder: BaseItemBinder<T, RecyclerView.ViewHolder>, listId: Int, textId: Int): (T) -> List<String> {
            val row = binder.onCreateViewHolder(LayoutInflater.from(app), FrameLayout(app))
            return { item ->
                binder.onBindViewHolder(row, item)
                // The inner RecyclerView makes child views only during measure and layout; without
                // these steps childCount stays 0.
                row.itemView.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.AT_MOST))
                row.itemView.layout(0, 0, 720, row.itemView.measuredHeight)
                val list = row.itemView.findViewById<RecyclerView>(listId)
                (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(textId).text.toString() }
            }
        }
        val comments = row(VipCommentBinder(app), R.id.rvComments, R.id.tvComment)
        assertEquals(listOf("好用", "很好"), comments(CommentListData(listOf(Comment("好用", DanMuData("阿杰")), Comment("很好", DanMuData("小明"))))))
        // the rows are bound again with a later config's items
        assertEquals(listOf("不错"), comments(CommentListData(listOf(Comment("不错", DanMuData("阿杰"))))))
        val features = row(FeatureListBinder(app), R.id.rvFeature, R.id.tvFeature)
        assertEquals(listOf("写作", "绘画"), features(FeatureListData(listOf(FeatureItem("写作"), FeatureItem("绘画")))))
        // A second binding with fewer items must drop the old ones: one text, not three.
        assertEquals(listOf("翻译"), features(FeatureListData(listOf(FeatureItem("翻译")))))
    }
}
