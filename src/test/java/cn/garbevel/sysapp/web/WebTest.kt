/*
 * Robolectric tests for the in-app browser and the JS bridge page. openBrowser starts
 * BrowserActivity with a URL extra, drains the main looper and returns its BaseWebFragment, whose
 * shadow WebView reports the URL actually loaded; the first two tests use this to check how
 * slash-led, bare and www paths are resolved against DataContext.baseWebUrl(). bridgeActivity and
 * send drive WebViewWithJSBridgeActivity instead. send wraps a handler call in the JSON array the
 * bridge reads, passes it as a quoted string and idles, so that replies, dialogs and started
 * activities can be asserted. StandIn.pointApp() runs before each test, and the first test checks
 * that the H5 base then starts with StandIn.server.url().
 */
package cn.garbevel.sysapp.web

import android.content.Intent
import android.os.Looper
import org.robolectric.RuntimeEnvironment
import cn.garbevel.bxtapp.ShellTestSupport
import cn.garbevel.bxtapp.StandIn
import cn.garbevel.bxtapp.main.wxapi.WXEntryActivity
import com.app.base.widget.dialog.AppBottomSheetDialog
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.app.base.data.DataContext
import com.talmevo.jsbridge.JsBridgeManager
import com.talmevo.jsbridge.WebViewWithJSBridgeActivity
import com.talmevo.jsbridge.bean.Args
import com.talmevo.jsbridge.bean.ShareBean
import com.google.gson.Gson
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class WebTest {

    @Before
    fun setUp() = StandIn.pointApp()

    /**
     * Runs the tasks queued on the main looper, so work posted by page loads, bridge handlers and
     * dialogs has happened before the next assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Uses setup() to create, start, resume and show the activity, idles, then returns its
     * BaseWebFragment; single() throws if the fragment manager holds no BaseWebFragment or more
     * than one.
     */
    private fun openBrowser(url: String): BaseWebFragment {
        val intent = Intent(RuntimeEnvironment.getApplication(), BrowserActivity::class.java)
            .putExtra("url_key", url)
        val activity = Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get()
        idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<BaseWebFragment>().single()
    }

    @Test
    fun openPageRelativeToH5Base() {
        val base = DataContext.baseWebUrl()
        // Guards the expectations below: if the H5 base did not point at the server, the expected
        // URLs would name a different host.
        assertTrue(base.startsWith(StandIn.server.url().removeSuffix("/")))

        val fragment = openBrowser("/activity/rule.html")
        // A slash-led path is expected after WebUtils.removePath(base), not after the full base.
        // The bare path in the next test, by contrast, is appended to baseWebUrl() itself.
        assertEquals(WebUtils.removePath(base) + "/activity/rule.html", shadowOf(fragment.webView).lastLoadedUrl)
    }

    @Test
    fun pathWithoutSlashJoinsH5BaseAndWwwGetsHttps() {
        assertEquals(DataContext.baseWebUrl() + "rule.html", shadowOf(openBrowser("rule.html").webView).lastLoadedUrl)
        assertEquals("https://www.example.com/a", shadowOf(openBrowser("www.example.com/a").webView).lastLoadedUrl)
    }

    private fun bridgeActivity(): WebViewWithJSBridgeActivity {
        // The page address travels inside an Args object under the args extra, pointing at
        // h5/bridge.html on StandIn.server.
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewWithJSBridgeActivity::class.java)
            .putExtra("args", Args().apply { url = StandIn.server.url() + "h5/bridge.html" })
        return Robolectric.buildActivity(WebViewWithJSBridgeActivity::class.java, intent).setup().get()
    }

    /**
     * Builds one bridge message and hands it to handleH5Event as a JSON array turned into text and
     * then quoted. For example, send(a, "bus_getAuthInfo", JSONObject(), "cb_auth") passes the
     * quoted form of [{"handlerName":"bus_getAuthInfo","data":{},"callbackID":"cb_auth"}]. With a
     * null callbackId, the message has no callbackID field.
     */
    private fun send(activity: WebViewWithJSBridgeActivity, name: String, data: JSONObject, callbackId: String? = null) {
        val message = JSONObject().put("handlerName", name).put("data", data)
        callbackId?.let { message.put("callbackID", it) }
        activity.jsBridge.handleH5Event(JSONObject.quote(JSONArray().put(message).toString()))
        // Idles so that anything the handler posts to the main looper has run before the caller
        // asserts.
        idle()
    }

    @Test
    fun appBehaviourRegisteredAtStartAnswersAuthInfo() {
        // The delegate is expected to be installed already by app start-up; the test does not set
        // one.
        assertTrue(JsBridgeManager.getInstance().delegate is MainAppBehaviorImpl)
        val activity = bridgeActivity()
        send(activity, "bus_getAuthInfo", JSONObject(), "cb_auth")
        // The answer is read from the last JavaScript evaluated in the bridge's WebView, so it
        // must mention the callback id and the auth fields.
        val js = shadowOf(activity.findViewById<android.webkit.WebView>(com.talmevo.jsbridge.R.id.js_bridge_web_view)).lastEvaluatedJavascript
        assertTrue(js.contains("cb_auth"))
        assertTrue(js.contains("bxtapp"))
        // The escaped quotes match isLogin's value "0" as it appears inside the string-encoded
        // payload.
        assertTrue(js.contains("isLogin") && js.contains("\\\"0\\\""))
    }

    @Test
    fun loadingToastShownAndHidden() {
        val activity = bridgeActivity()
        send(activity, "public_showLoading", JSONObject().put("message", "加载中").put("closeTime", 0))
        // public_showLoading must leave a showing dialog, and public_hideLoading must then hide
        // that same latest dialog.
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        send(activity, "public_hideLoading", JSONObject())
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun shareDialogFromPage() {
        val activity = bridgeActivity()
        val image = StandIn.server.url() + "img/avatar/7.png"
        // The ShareBean is parsed from the same JSON shape a page sends, and share is then called
        // on MainAppBehaviorImpl directly rather than through send().
        val bean = Gson().fromJson(
            """{"handlerName":"func_share","data":{"shareType":"0","title":"t","url":"https://h5.example/s","img_url":"$image","desc":"d"}}""",
            ShareBean::class.java
        )
        MainAppBehaviorImpl().share(activity, bean)
        idle()
        // The cast fails unless the latest dialog is the AppBottomSheetDialog share sheet.
        val sheet = ShadowDialog.getLatestDialog() as AppBottomSheetDialog
        assertTrue(sheet.isShowing)
        // 微信 sends the page with the image's thumbnail; the WeChat stand-in answers through WXEntryActivity
        val platforms = sheet.recyclerView!!.apply { measure(0, 0); layout(0, 0, 1080, 400) }
        // The list has no size until it is measured and laid out (here 1080x400).
        // findViewHolderForAdapterPosition returns null for rows that are not bound, so row 0 can
        // be clicked only after this.
        platforms.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The test waits on ShellTestSupport.awaitStarted for WXEntryActivity and reads the
        // command type from the returned intent; a missing extra yields the default 0 and fails
        // the check.
        val answer = ShellTestSupport.awaitStarted(WXEntryActivity::class.java.name)
        assertEquals(ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX, answer.getIntExtra("_wxapi_command_type", 0))
    }
}
