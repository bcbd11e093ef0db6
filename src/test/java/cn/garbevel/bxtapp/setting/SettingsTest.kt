/*
 * Drives the settings area of HomeActivity under Robolectric. Each test opens a page through
 * home.mMainNavigator, clicks a view found by id, then checks stored values, started intents,
 * fragment tags or login state. setUp must run ShellTestSupport.start and the WeChat login before
 * the activity is built, so every test starts signed in. page() and shownDialog() take the last
 * matching fragment or shown dialog, so the newest instance wins when older ones remain. Waits on
 * background work go through idleUntil with a description and a condition.
 */
package cn.garbevel.bxtapp.setting

import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import cn.garbevel.bxtapp.ShellTestSupport
import cn.garbevel.bxtapp.ShellTestSupport.idle
import cn.garbevel.bxtapp.ShellTestSupport.idleUntil
import cn.garbevel.bxtapp.home.HomeActivity
import cn.garbevel.bxtapp.login.bus.LoginEvents
import cn.garbevel.bxtapp.main.R
import cn.garbevel.bxtapp.setting.customerservice.CustomerServiceFragment
import cn.garbevel.bxtapp.widget.dialog.ConfirmDialog
import cn.garbevel.bxtapp.widget.dialog.SettingCommonDialog
import cn.garbevel.bxtapp.widget.dialog.VoiceBottomSheetDialog
import cn.garbevel.library.net.utils.Util
import com.app.base.AppContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Settings, about, user info, log out, customer service. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * Built fresh in setUp; openSettingDialogSurvivesRecreation replaces it with the instance from
     * its own controller.
     */
    private lateinit var home: HomeActivity

    @Before
    fun setUp() {
        ShellTestSupport.start()
        ShellTestSupport.loginWithWechat()
        // setup() runs create, start and resume, so the navigator and the first fragments exist
        // before idle() flushes the work they posted.
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        idle()
    }

    /**
     * Idles first so pending fragment transactions are committed. last() throws
     * NoSuchElementException when no fragment of type T is attached.
     */
    private inline fun <reified T : Fragment> page(): T {
        idle()
        return home.supportFragmentManager.fragments.filterIsInstance<T>().last()
    }

    /**
     * Reads Robolectric's record of every dialog shown so far. last() picks the most recent one of
     * type T and throws when none was shown.
     */
    private inline fun <reified T : Dialog> shownDialog(): T =
        ShadowDialog.getShownDialogs().filterIsInstance<T>().last()

    @Test
    fun voiceChoice() {
        home.mMainNavigator.showSettings()
        page<SettingsFragment>().requireView().findViewById<View>(R.id.changeVoice).performClick()
        idle()
        // The second row of the sheet; the click is expected to store "xiaoyan" under voice_role,
        // read back with an empty default.
        shownDialog<VoiceBottomSheetDialog>().findViewById<View>(R.id.tvItem2)!!.performClick()
        assertEquals("xiaoyan", AppContext.storageManager.stableStorage().getString("voice_role", ""))
    }

    @Test
    fun aboutShowsTheVersion() {
        home.mMainNavigator.showAboutUs()
        val version = page<AboutUsFragment>().requireView().findViewById<TextView>(R.id.tvVersion).text
        assertEquals("最新版本: ${Util.getAppVersionName()}", version.toString())
    }

    @Test
    fun userInfoPhoneRowOpensBinding() {
        home.mMainNavigator.showUserInfo()
        // count() drains every activity start queued so far, so the nextStarted call below sees
        // only the start caused by the click.
        generateSequence { ShellTestSupport.nextStarted() }.count()
        page<UserInfoFragment>().requireView().findViewById<View>(R.id.phone).findViewById<View>(R.id.tvValue).performClick()
        val next = ShellTestSupport.nextStarted()!!
        assertEquals("cn.garbevel.bxtapp.bindPhone.BindAccountActivity", next.component!!.className)
        // The -1 default lets the assert tell a missing extra apart from bind type 0.
        assertEquals(0, next.getIntExtra("account_bind_type", -1))
    }

    @Test
    fun logOut() {
        home.mMainNavigator.showUserInfo()
        page<UserInfoFragment>().requireView().findViewById<View>(R.id.tvLogout).performClick()
        idle()
        shownDialog<ConfirmDialog>().findViewById<View>(R.id.tvConfirm)!!.performClick()
        // The log-out finishes off the main thread, so the test polls the login state instead of
        // asserting right after the click.
        idleUntil("the log-out") { !AppContext.appDataSource.userLogined() }
        assertEquals(true, LoginEvents.channel<Boolean>("receiver_logout_suc").value)
    }

    @Test
    fun customerServiceSendsFeedback() {
        home.mMainNavigator.showCustomerService()
        val chat = page<CustomerServiceFragment>()
        idleUntil("the message list") { chat.view?.findViewById<View>(R.id.ivSendMsg)?.hasOnClickListeners() == true }
        val sent = listOf("请问会员能开发票吗", "/玫瑰 谢谢你们")
        for (text in sent) {
            chat.requireView().findViewById<EditText>(R.id.etInputMsg).setText(text)
            chat.requireView().findViewById<View>(R.id.ivSendMsg).performClick()
            // A message counts as sent once the adapter holds an item with its text and sendState
            // 1. The next text is typed only after that.
            idleUntil("the sent message") { chat.chatAdapter.getItems().any { it.txt == text && it.sendState == 1 } }
        }
        // the polls bring the service's replies; each sent message stays shown once, in order
        idleUntil("the replies") { chat.chatAdapter.getItems().count { it.u != 2 } == 3 }
        // Items with u == 2 are the ones this test sent; comparing whole lists checks both their
        // order and that none appears twice.
        assertEquals(sent, chat.chatAdapter.getItems().filter { it.u == 2 }.map { it.txt })
    }

    /**
     * A private type lets the catch blocks below tell a blocked exit apart from any other
     * SecurityException.
     */
    private class ExitBlocked : SecurityException()

    @Test
    fun deleteAccount() {
        home.mMainNavigator.showSettings()
        page<SettingsFragment>().requireView().findViewById<View>(R.id.logoff).performClick()
        idle()
        /**
         * The cast fails if no fragment carries the LogOutDialog tag.
         */
        val confirm = home.supportFragmentManager.findFragmentByTag("LogOutDialog") as SettingCommonDialog
        // the log-off ends the process; the test keeps it
        System.setSecurityManager(object : SecurityManager() {
            // Every permission check passes, so the only thing this manager changes is exit.
            override fun checkPermission(perm: java.security.Permission?) {}
            // Throwing here stops System.exit before the JVM running the tests ends.
            override fun checkExit(status: Int) = throw ExitBlocked()
        })
        try {
            confirm.requireView().findViewById<View>(R.id.tvLeftAction).performClick()
            idleUntil("the log-off") { !AppContext.appDataSource.userLogined() }
        } catch (e: ExitBlocked) {
        } catch (e: RuntimeException) {
            // The blocked exit may reach this point wrapped in other exceptions. The cause chain
            // is walked, and the failure is rethrown only when no link is ExitBlocked.
            if (generateSequence<Throwable>(e) { it.cause }.none { it is ExitBlocked }) throw e
        } finally {
            // Cleared in finally, so later tests in the same JVM run without this manager.
            System.setSecurityManager(null)
        }
        assertFalse(AppContext.appDataSource.userLogined())
    }

    @Test
    fun openSettingDialogSurvivesRecreation() {
        // The controller is kept because recreate() is only available on it; the activity from
        // setUp is replaced.
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        home = controller.get()
        home.mMainNavigator.showSettings()
        page<SettingsFragment>().requireView().findViewById<View>(R.id.cleanRecord).performClick()
        idle()
        assertNotNull(home.supportFragmentManager.findFragmentByTag("CleanDialog"))
        // a rotation: the fragment manager builds the dialog again
        controller.recreate()
        home = controller.get()
        idle()
        // Idling lets the restored fragment manager re-add the dialog before the tag lookup.
        assertNotNull(home.supportFragmentManager.findFragmentByTag("CleanDialog"))
    }
}
