/*
 * Checks BindAccountActivity after WeChat sign-in. It covers one-key binding with the number in
 * UMVerifyHelper.SIM_NUMBER, the fallback to SMS binding when no number is set, binding and
 * rebinding by SMS code, and refusal of a wrong code. The "account_bind_type" extra picks the
 * flow, with 0 for one-key and 1 for SMS. tearDown sets SIM_NUMBER back to null so a number set by
 * one test does not reach the next. The SMS tests read the code the server sent from
 * StandIn.server.lastSmsCode.
 */
package cn.garbevel.bxtapp.bindPhone

import android.content.Intent
import android.view.View
import android.widget.EditText
import cn.garbevel.bxtapp.ShellTestSupport
import cn.garbevel.bxtapp.ShellTestSupport.app
import cn.garbevel.bxtapp.ShellTestSupport.idleUntil
import cn.garbevel.bxtapp.StandIn
import cn.garbevel.bxtapp.bindPhone.R
import com.app.base.AppContext
import com.umeng.umverify.UMVerifyHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

/** Phone binding: one-key with the carrier number, by SMS code and changing it. */
@RunWith(RobolectricTestRunner::class)
class BindPhoneTest {

    @Before
    fun setUp() {
        ShellTestSupport.start()
        ShellTestSupport.loginWithWechat()
    }

    @After
    fun tearDown() {
        UMVerifyHelper.SIM_NUMBER = null
    }

    private fun openBinding(type: Int): BindAccountActivity = bindingController(type).get()

    private fun bindingController(type: Int): ActivityController<BindAccountActivity> =
        Robolectric.buildActivity(
            BindAccountActivity::class.java,
            Intent(app, BindAccountActivity::class.java).putExtra("account_bind_type", type)
        ).setup()

    /** Binds (or changes) the phone by SMS code; the page stays open until the code is confirmed, then closes. */
    private fun bindBySms(phone: String) {
        val controller = bindingController(1)
        val page = controller.get()
        ShellTestSupport.idle()
        page.findViewById<EditText>(R.id.phoneNumberET).setText(phone)
        page.findViewById<View>(R.id.getVerificationCodeTv).performClick()
        idleUntil("the code") { StandIn.server.lastSmsCode(phone) != null }
        // The code button stops being clickable while its countdown runs; the code is typed in
        // only after that.
        idleUntil("the countdown") { page.findViewById<View>(R.id.getVerificationCodeTv).isClickable.not() }
        page.findViewById<EditText>(R.id.verificationCodeEt).setText(StandIn.server.lastSmsCode(phone))
        // The page must still be open before confirming, so closing is proven to come from the
        // confirm.
        assertFalse(page.isFinishing)
        page.findViewById<View>(R.id.bindPhoneConfirmTv).performClick()
        idleUntil("the binding") { page.isFinishing }
        assertEquals(phone, AppContext.appDataSource.user().phone)
        // The page is torn down so that a second call, as in bindThenChangePhone, opens a fresh
        // page.
        controller.pause().stop().destroy()
    }

    @Test
    fun oneKeyBind() {
        UMVerifyHelper.SIM_NUMBER = "13700000007"
        val page = openBinding(0)
        idleUntil("the one-key binding") { page.isFinishing }
        assertEquals("13700000007", AppContext.appDataSource.user().phone)
    }

    @Test
    fun noSimCardFallsBackToSmsBinding() {
        // SIM_NUMBER is null here, so one-key binding has no number and the page falls back to
        // BindTelephoneFragment.
        val page = openBinding(0)
        idleUntil("the SMS page") { page.supportFragmentManager.fragments.any { it is BindTelephoneFragment } }
        assertTrue(AppContext.appDataSource.user().phone.isEmpty())
    }

    @Test
    fun bindPhoneBySmsCode() = bindBySms("13900000008")

    @Test
    fun bindThenChangePhone() {
        bindBySms("13900000018")
        bindBySms("13900000028")
    }

    @Test
    fun wrongCodeDoesNotBind() {
        val page = openBinding(1)
        ShellTestSupport.idle()
        val phone = "13900000009"
        page.findViewById<EditText>(R.id.phoneNumberET).setText(phone)
        page.findViewById<View>(R.id.getVerificationCodeTv).performClick()
        idleUntil("the code") { StandIn.server.lastSmsCode(phone) != null }
        // Picks a code that always differs from the one sent: "1111" when the server sent "0000",
        // otherwise "0000".
        val wrong = if (StandIn.server.lastSmsCode(phone) == "0000") "1111" else "0000"
        page.findViewById<EditText>(R.id.verificationCodeEt).setText(wrong)
        page.findViewById<View>(R.id.bindPhoneConfirmTv).performClick()
        // Real time passes so the refused request can come back before the page and the phone are
        // checked.
        Thread.sleep(500)
        ShellTestSupport.idle()
        assertFalse(page.isFinishing)
        assertTrue(AppContext.appDataSource.user().phone.isEmpty())
    }
}
