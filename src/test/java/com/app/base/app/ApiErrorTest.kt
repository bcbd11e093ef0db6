/*
 * Robolectric tests for the API error handler reached through NetLibary's apiHandler.
 * handleApiError takes a code, a message type and a message. Type 0 is expected to toast the
 * message, type 1 to show a re-login dialog and type 2 an upgrade prompt, and the code is posted
 * to ResourceLiveBus's receiver_error_code channel. Tests that expect a dialog start a
 * DebugActivity first. idle() follows every call so that main-looper work has run before the
 * checks.
 */
package com.app.base.app

import android.app.Activity
import android.os.Looper
import android.widget.TextView
import cn.garbevel.library.net.NetLibary
import com.app.base.AppContext
import com.app.base.R
import com.app.base.data.models.User
import com.app.base.debug.DebugActivity
import com.app.base.livedata.base.ResourceLiveBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ApiErrorTest {

    /**
     * A getter, so each use reads the handler currently held by the NetLibary singleton.
     */
    private val handler get() = NetLibary.getInstance().apiHandler

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Starts a DebugActivity to be the current screen for dialogs; every caller ignores the
     * returned activity.
     */
    private fun topActivity(): Activity = Robolectric.buildActivity(DebugActivity::class.java).setup().get()

    @Test
    fun messageTypeZeroToastsAndBroadcastsTheCode() {
        handler.handleApiError(3001, 0, "余额不足")
        idle()
        assertEquals("余额不足", (ShadowToast.getLatestToast().view as TextView).text.toString())
        assertEquals(3001, ResourceLiveBus.channel<Int>("receiver_error_code").value)
    }

    @Test
    fun skippedCodesAreBroadcastWithoutToast() {
        // 14008 is expected to be one of the codes that are posted to the channel but never
        // toasted.
        handler.handleApiError(14008, 0, "静默")
        idle()
        // getLatestToast returns null when no toast has been shown.
        assertNull(ShadowToast.getLatestToast())
        assertEquals(14008, ResourceLiveBus.channel<Int>("receiver_error_code").value)
    }

    @Test
    fun messageTypeOneShowsTheReLoginDialog() {
        topActivity()
        handler.handleApiError(1002, 1, "请重新登录")
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("请重新登录", dialog.findViewById<TextView>(R.id.tvMessage)!!.text.toString())
    }

    @Test
    fun destroyingAnEarlierScreenKeepsTheNextReLoginDialog() {
        // Keeps the controller, not the activity, so the first screen can be destroyed later in
        // the test.
        val first = Robolectric.buildActivity(DebugActivity::class.java).setup()
        handler.handleApiError(1002, 1, "请重新登录")
        idle()
        // Dismissing the first dialog before the second call means the handler has to show a new
        // one.
        ShadowDialog.getLatestDialog().dismiss()
        idle()
        topActivity()
        handler.handleApiError(1002, 1, "请重新登录")
        idle()
        val second = ShadowDialog.getLatestDialog()
        // Destroying the earlier screen must not close the dialog shown for the later one.
        first.destroy()
        idle()
        assertTrue(second.isShowing)
    }

    @Test
    fun messageTypeTwoShowsTheUpgradePrompt() {
        topActivity()
        // Even with an empty message, tvMessage is expected to hold the fixed upgrade text.
        handler.handleApiError(1003, 2, "")
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("升级提醒", dialog.findViewById<TextView>(R.id.tvMessage)!!.text.toString())
    }

    @Test
    fun loginExpiredSendsALoggedInUserHome() {
        // the router is started once per JVM and keeps the first test's Application; point it at this one
        Class.forName("com.alibaba.android.arouter.launcher._ARouter").getDeclaredField("mContext")
            .apply { isAccessible = true }.set(null, AppContext.context)
        // A saved user with a token is what makes isLoginExpired send the app to HomeActivity.
        AppContext.appDataSource.saveUser(User(user_id = "u1", token = "t1"))
        handler.isLoginExpired()
        // the router hands the navigation to its own thread before starting the screen
        var next = shadowOf(AppContext.context).nextStartedActivity
        // Polls for up to 5 seconds, idling and sleeping 20 ms between checks, until the
        // application context records a started activity.
        val end = System.currentTimeMillis() + 5_000
        while (next == null && System.currentTimeMillis() < end) {
            idle()
            Thread.sleep(20)
            next = shadowOf(AppContext.context).nextStartedActivity
        }
        assertNotNull(next)
        assertEquals("cn.garbevel.bxtapp.home.HomeActivity", next.component!!.className)
        // The intent is expected to carry -100 under action_key; a missing extra would read as the
        // default 0.
        assertEquals(-100, next.getIntExtra("action_key", 0))
    }
}
