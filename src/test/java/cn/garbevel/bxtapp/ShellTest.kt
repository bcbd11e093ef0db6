/*
 * Robolectric tests drive the app's start-up path, beginning with the launcher and the agreement
 * dialog it shows under the tag "agreement". Each test starts from ShellTestSupport.start(agreed =
 * false), which clears storage and resets routing, so the dialog appears unless a test sets
 * is_read_agreement itself. Accepting the agreement makes the launcher finish and start either
 * GuideActivity with the config's guide pages or HomeActivity. Declining finishes the launcher
 * with the SDK still off. Started activities are read from the shadow Application's queue in the
 * order the app started them.
 */
package cn.garbevel.bxtapp

import android.content.ComponentName
import android.content.pm.ActivityInfo
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import cn.garbevel.bxtapp.data.model.ConfigData
import cn.garbevel.bxtapp.home.HomeActivity
import cn.garbevel.bxtapp.launcher.GuideActivity
import cn.garbevel.bxtapp.launcher.LauncherActivity
import cn.garbevel.bxtapp.main.R
import cn.garbevel.bxtapp.widget.dialog.AppAgreementDialog
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.app.base.AppContext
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

/**
 * The app's start: the Application from the manifest, its DI component and routes, the
 * launcher with the agreement, the common config from the stand-in server, the guide; the manifest's
 * launch mode for home that the login-expiry route needs.
 */
@RunWith(RobolectricTestRunner::class)
class ShellTest {

    /**
     * Read on each access, since Robolectric gives every test a new Application instance.
     */
    private val app: ArchAppContext get() = RuntimeEnvironment.getApplication() as ArchAppContext

    @Before
    fun setUp() = ShellTestSupport.start(agreed = false)

    /**
     * Polls done() while running main-looper work, so results posted back from background threads
     * get delivered, and throws once 10 s of wall-clock time have passed. The 20 ms sleep between
     * idles lets those threads make progress.
     */
    private fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Pops the oldest unread intent from the Application's started-activity queue and returns its
     * class name, or null when the queue is empty.
     */
    private fun nextStarted(): String? = shadowOf(app).nextStartedActivity?.component?.className

    @Test
    fun appStart() {
        assertNotNull(AppContext.appDataSource)
        assertNotNull(app.schedulerProvider)
        val postcard = ARouter.getInstance().build("/app_main/home")
        // completion fills in the postcard's destination from the registered route table without
        // starting anything, so this checks only that the home route is registered.
        LogisticsCenter.completion(postcard)
        assertEquals(HomeActivity::class.java, postcard.destination)

        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // The dialog is found by tag only after the pending main-looper work has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(launcher.supportFragmentManager.findFragmentByTag("agreement") is AppAgreementDialog)
    }

    @Test
    fun agreeToTerms() {
        assertFalse(app.isSdkEnabled())
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = launcher.supportFragmentManager.findFragmentByTag("agreement") as AppAgreementDialog
        dialog.requireView().findViewById<View>(R.id.dialogDesTvOk).performClick()
        // The SDK flag turns on as soon as the button is clicked, but the launcher finishes only
        // later, after its asynchronous work, hence the wait.
        assertTrue(app.isSdkEnabled())
        idleUntil("the next screen") { launcher.isFinishing }
    }

    @Test
    fun agreementTitlesOpenTheirDocuments() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = launcher.supportFragmentManager.findFragmentByTag("agreement") as AppAgreementDialog
        val des = dialog.requireView().findViewById<TextView>(R.id.dialogDesTvDes)
        val text = des.text as Spanned
        for ((title, document) in listOf("《用户协议》" to "/user_protocol", "《隐私政策》" to "/private_rule_android")) {
            // Adding 1 puts the offset inside the title, so getSpans sees only spans covering that
            // title. single() fails if none or several overlap it.
            val at = text.indexOf(title) + 1
            text.getSpans(at, at + 1, ClickableSpan::class.java).single().onClick(des)
            // awaitStarted drops intents for other classes started meanwhile, so each loop pass
            // matches the browser its own click opened.
            val browser = ShellTestSupport.awaitStarted("cn.garbevel.sysapp.web.BrowserActivity")
            assertTrue(browser.getStringExtra("url_key")!!.endsWith(document))
        }
    }

    @Test
    fun declineTermsClosesTheApp() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = launcher.supportFragmentManager.findFragmentByTag("agreement") as AppAgreementDialog
        dialog.requireView().findViewById<View>(R.id.dialogDesTvCancel).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(launcher.isFinishing)
        assertFalse(app.isSdkEnabled())
    }

    @Test
    fun loadCommonConfig() {
        // With the agreement already marked read, no dialog is shown and the launcher proceeds by
        // itself.
        AppContext.storageManager.stableStorage().putBoolean("is_read_agreement", true)
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        idleUntil("the common config") { launcher.isFinishing }
        // A stored config shows that the launcher fetched and saved it before finishing.
        val config = AppContext.storageManager.stableStorage().get<ConfigData>("common_config", ConfigData::class.java)
        assertNotNull(config)
        assertEquals(HomeActivity::class.java.name, nextStarted())
    }

    @Test
    fun firstStartShowsTheConfigGuidePagesThenHome() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        (launcher.supportFragmentManager.findFragmentByTag("agreement") as AppAgreementDialog)
            .requireView().findViewById<View>(R.id.dialogDesTvOk).performClick()
        idleUntil("the guide") { launcher.isFinishing }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(GuideActivity::class.java.name, intent.component!!.className)
        val config = AppContext.storageManager.stableStorage().get<ConfigData>("common_config", ConfigData::class.java)!!
        // The guide receives the config's startGuide list unchanged as its pages.
        assertEquals(config.startGuide, intent.getStringArrayListExtra("guide_pages"))
        val guide = Robolectric.buildActivity(GuideActivity::class.java, intent).setup().get()
        val next = guide.findViewById<View>(R.id.tvNext)
        next.performClick()
        assertFalse(guide.isFinishing)
        // After the first tap the guide is still running; the second tap finishes it and starts
        // home.
        next.performClick()
        assertTrue(guide.isFinishing)
        assertEquals(HomeActivity::class.java.name, nextStarted())
    }

    @Test
    fun homeIsSingleTaskSoTheLoginExpiryRouteReachesOnNewIntent() {
        // Reads the launch mode that Robolectric parsed from the merged manifest. singleTask makes
        // a route to an existing home deliver onNewIntent instead of creating a new instance.
        val info = app.packageManager.getActivityInfo(ComponentName(app, HomeActivity::class.java), 0)
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode)
    }
}
