/*
 * Tests sign-in through WechatLoginActivity using ShellTestSupport's helpers. loginWithWechat
 * signs in, awaitStarted and nextStarted read the activities started, and idleUntil runs the
 * looper until a condition holds. Tests check the user stored in AppContext.appDataSource, the
 * LoginEvents channel, and where isAccountReady sends the user as the account gains a token and
 * then a phone.
 */
package cn.garbevel.bxtapp.login

import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import cn.garbevel.bxtapp.ShellTestSupport
import cn.garbevel.bxtapp.ShellTestSupport.idleUntil
import cn.garbevel.bxtapp.ShellTestSupport.nextStarted
import cn.garbevel.bxtapp.bindPhone.BindAccountActivity
import cn.garbevel.bxtapp.login.bus.LoginEvents
import cn.garbevel.bxtapp.main.R
import cn.garbevel.bxtapp.utils.isAccountReady
import com.app.base.AppContext
import com.app.base.data.models.User
import com.umeng.umverify.UMVerifyHelper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** WeChat and account sign-in and the guard before guarded actions. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * ShellTestSupport.start runs before each test.
     */
    @Before
    fun setUp() = ShellTestSupport.start()

    @Test
    fun loginWithWechat() {
        val login = ShellTestSupport.loginWithWechat()
        val user = AppContext.appDataSource.user()
        assertTrue(user.token!!.isNotEmpty())
        // The success channel "receiver_login_suc" holds true after sign-in.
        assertEquals(true, LoginEvents.channel<Boolean>("receiver_login_suc").value)
        // a new WeChat user has no phone yet: the one-key binding page follows
        val next = ShellTestSupport.awaitStarted(BindAccountActivity::class.java.name)
        // The binding page is started with account_bind_type 0; the default of -1 makes a missing
        // extra fail.
        assertEquals(0, next.getIntExtra("account_bind_type", -1))
        // the phone bound (one-key), the login page closes and Android destroys it
        UMVerifyHelper.SIM_NUMBER = "13700000005"
        ShellTestSupport.open(BindAccountActivity::class.java, next)
        idleUntil("the login page to close") { login.get().isFinishing }
        UMVerifyHelper.SIM_NUMBER = null
        // Takes the finished login page through the rest of its lifecycle.
        login.pause().stop().destroy()
    }

    @Test
    fun agreementCheckboxIsRequired() {
        val login = Robolectric.buildActivity(WechatLoginActivity::class.java).setup().get()
        // The WeChat button is pressed with the agreement left unticked.
        login.findViewById<View>(R.id.clWechatLogin).performClick()
        ShellTestSupport.idle()
        assertFalse(AppContext.appDataSource.userLogined())
        // Takes every started intent until nextStarted returns null; none may be a
        // WXEntryActivity.
        assertEquals(null, generateSequence { nextStarted() }.firstOrNull { it.component?.className?.endsWith("WXEntryActivity") == true })
    }

    @Test
    fun accountLogin() {
        ShellTestSupport.loginWithWechat()
        val mid = AppContext.appDataSource.user().mid
        // The account's mid is kept, then the stored user is replaced with an empty User.
        AppContext.appDataSource.saveUser(User())
        // The flag is stored before the page is built.
        AppContext.storageManager.stableStorage().putBoolean("show_account_login", true)
        val page = Robolectric.buildActivity(WechatLoginActivity::class.java).setup().get()
        // Signs in with the kept mid as the account.
        page.findViewById<EditText>(R.id.etAccount).setText(mid.toString())
        page.findViewById<EditText>(R.id.etPwd).setText("pwd")
        page.findViewById<CheckBox>(R.id.accountCb).isChecked = true
        page.findViewById<View>(R.id.tvAccountLogin).performClick()
        idleUntil("the account sign-in") { page.isFinishing }
        // The restored user has the same mid as before.
        assertEquals(mid, AppContext.appDataSource.user().mid)
    }

    @Test
    fun loginGuard() {
        val page = Robolectric.buildActivity(WechatLoginActivity::class.java).setup().get()
        // With no user stored, the guard returns false and starts the login page.
        assertFalse(isAccountReady(page.mMainNavigator))
        assertEquals(WechatLoginActivity::class.java.name, nextStarted()!!.component!!.className)

        ShellTestSupport.loginWithWechat()
        // count() takes every intent the sign-in started, so the next nextStarted returns the one
        // the guard starts.
        generateSequence { nextStarted() }.count()
        assertFalse(isAccountReady(page.mMainNavigator))
        // Signed in but without a phone, the guard sends the user to BindAccountActivity.
        assertEquals(BindAccountActivity::class.java.name, nextStarted()!!.component!!.className)

        // With a phone added through copy, the guard passes.
        AppContext.appDataSource.saveUser(AppContext.appDataSource.user().copy(phone = "13800000000"))
        assertTrue(isAccountReady(page.mMainNavigator))
    }
}
