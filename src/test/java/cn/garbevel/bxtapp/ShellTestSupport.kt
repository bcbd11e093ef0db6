package cn.garbevel.bxtapp

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import cn.garbevel.bxtapp.login.WechatLoginActivity
import cn.garbevel.bxtapp.main.R
import cn.garbevel.bxtapp.main.wxapi.WXEntryActivity
import cn.garbevel.bxtapp.main.wxapi.WXPayEntryActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.app.base.AppContext
import com.app.base.data.models.User
import com.app.base.router.RouterManager
import com.android.sdk.social.wechat.WeChatManager
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** What the shell tests share: the app pointed at the stand-in server, waiting, started pages, login. */
object ShellTestSupport {

    val app: ArchAppContext get() = RuntimeEnvironment.getApplication() as ArchAppContext

    /** Points the app at the stand-in server and starts ARouter on this test's Application. */
    fun start(agreed: Boolean = true) {
        // the key-value storage outlives a test's Application: start from a fresh install
        AppContext.storageManager.stableStorage().clear()
        AppContext.storageManager.userStorage().clear()
        AppContext.appDataSource.saveUser(User())
        StandIn.pointApp()
        // ARouter keeps the first test's Application in its statics
        listOf(ARouter::class.java, Class.forName("com.alibaba.android.arouter.launcher._ARouter")).forEach {
            it.getDeclaredField("hasInit").apply { isAccessible = true }.setBoolean(null, false)
        }
        RouterManager.init(app)
        // the event buses are process-wide: a fresh process has no channels
        val channels = com.android.base.app.aac.LiveBus::class.java.getDeclaredField("channels").apply { isAccessible = true }
        listOf(
            cn.garbevel.bxtapp.bindPhone.events.BindPhoneBus, cn.garbevel.bxtapp.login.bus.LoginEvents,
            cn.garbevel.bxtapp.bus.AppBus, com.app.base.livedata.base.DefaultLiveBus,
            com.app.base.livedata.base.ResourceLiveBus
        ).forEach { (channels.get(it) as MutableMap<*, *>).clear() }
        // utilcode and WeChatManager keep the first test's Application
        com.blankj.utilcode.util.Utils.init(app)
        WeChatManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        AppContext.storageManager.stableStorage().putBoolean("is_read_agreement", agreed)
    }

    /** Runs the main looper's due work, letting 50 ms of (fake) time pass. */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50))

    fun idleUntil(what: String, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what (last toast: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()})" }
            idle()
            Thread.sleep(20)
        }
    }

    /** The next activity the app started, or null. */
    fun nextStarted(): Intent? = shadowOf(app).nextStartedActivity

    /** Waits for the app to start [className]; returns that intent (others started meanwhile are dropped). */
    fun awaitStarted(className: String): Intent {
        var found: Intent? = null
        idleUntil("the start of $className") {
            found = generateSequence { nextStarted() }.firstOrNull { it.component?.className == className }
            found != null
        }
        return found!!
    }

    /** Runs the activity an intent of the app opens (route targets, WeChat answers). */
    fun <T : Activity> open(cls: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(cls, intent).setup().get()

    /** Signs in with WeChat on the login page; returns the page's controller. */
    fun loginWithWechat(): ActivityController<WechatLoginActivity> {
        val controller = Robolectric.buildActivity(WechatLoginActivity::class.java).setup()
        val login = controller.get()
        login.findViewById<CheckBox>(R.id.accountCb).isChecked = true
        login.findViewById<View>(R.id.clWechatLogin).performClick()
        idle()
        val answer = awaitStarted(WXEntryActivity::class.java.name)
        open(WXEntryActivity::class.java, answer)
        idleUntil("the sign-in") { AppContext.appDataSource.userLogined() }
        return controller
    }

    /** Hands WeChat's pay answer (the last one started) to the app. */
    fun answerPay() {
        val answer = awaitStarted(WXPayEntryActivity::class.java.name)
        open(WXPayEntryActivity::class.java, answer)
    }
}
