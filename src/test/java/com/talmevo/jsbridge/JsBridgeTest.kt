/*
 * Opens WebViewWithJSBridgeActivity on a fixed URL and plays the page's side of the bridge.
 * Messages go in through jsBridge.handleH5Event in the quoted form evaluateJavascript returns.
 * Replies are read from the last script the shadow WebView evaluated, by cutting out and
 * unescaping its single-quoted argument. Each test checks one action: storage round trips, setting
 * the title, an unknown handler or the back key.
 */
package com.talmevo.jsbridge

import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import com.talmevo.jsbridge.bean.Args
import org.json.JSONArray
import org.json.JSONObject
import android.view.KeyEvent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class JsBridgeTest {

    private fun open(): WebViewWithJSBridgeActivity {
        val args = Args().apply { url = "https://h5.example/bridge.html" }
        val intent = Intent(RuntimeEnvironment.getApplication(), WebViewWithJSBridgeActivity::class.java)
            .putExtra("args", args)
        return Robolectric.buildActivity(WebViewWithJSBridgeActivity::class.java, intent).setup().get()
    }

    private fun webView(activity: WebViewWithJSBridgeActivity): WebView =
        activity.findViewById(R.id.js_bridge_web_view)

    /** What the page's queue holds, as evaluateJavascript hands it back: a quoted JSON string. */
    private fun pageSends(activity: WebViewWithJSBridgeActivity, vararg messages: JSONObject) {
        // JSONObject.quote wraps and escapes the array text, as a string result of
        // evaluateJavascript is. Idling the main looper lets work the bridge posted run before
        // anything is checked.
        activity.jsBridge.handleH5Event(JSONObject.quote(JSONArray(messages.toList()).toString()))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The JSON the last native reply hands to WebViewJavascriptBridge._handleMessageFromNative. */
    private fun lastReply(activity: WebViewWithJSBridgeActivity): JSONObject {
        val js = shadowOf(webView(activity)).lastEvaluatedJavascript
        // substringBeforeLast takes the last closing quote and parenthesis, so a quote inside the
        // payload cannot cut it short.
        val arg = js.substringAfter("_handleMessageFromNative('").substringBeforeLast("');")
        return JSONObject(unescapeJs(arg))
    }

    /** Reads a single-quoted JS string literal's body back into its text. */
    private fun unescapeJs(s: String): String {
        val out = StringBuilder()
        var i = 0
        while (i < s.length) {
            val c = s[i]
            if (c != '\\') {
                out.append(c); i++; continue
            }
            when (val n = s[i + 1]) {
                'n' -> out.append('\n')
                'r' -> out.append('\r')
                'u' -> { out.append(s.substring(i + 2, i + 6).toInt(16).toChar()); i += 4 }
                else -> out.append(n)
            }
            i += 2
        }
        return out.toString()
    }

    /**
     * callbackID is put only when given; every test that reads a reply passes one.
     */
    private fun message(name: String, data: JSONObject, callbackId: String? = null) = JSONObject()
        .put("handlerName", name).put("data", data).apply { callbackId?.let { put("callbackID", it) } }

    @Test
    fun pageCallsBridgeActionsAndGetsReplies() {
        val activity = open()
        val view = webView(activity)
        assertEquals("https://h5.example/bridge.html", shadowOf(view).lastLoadedUrl)

        // the page asks for the bridge through window.android_xng
        val jsObject = shadowOf(view).getJavascriptInterface("android_xng") as JSInteractHandler
        // Injection is expected to load the bridge script through loadUrl, so the assertion looks
        // for the bridge object's definition in the last loaded URL.
        jsObject.injectJs("jsBridge_inject_xng")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(shadowOf(view).lastLoadedUrl.contains("window.WebViewJavascriptBridge = {"))

        // the page sends a message: native fetches the queue
        jsObject.handler("jsBridge_xng", "{}", null)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("javascript:WebViewJavascriptBridge._fetchQueue()", shadowOf(view).lastEvaluatedJavascript)

        // The stored value holds a double quote, which must survive JSON and JS escaping on the
        // way back. setStorage has no callback id, and its reply is not read.
        pageSends(activity, message("func_setStorage", JSONObject().put("key", "k").put("value", "a\"b")))
        pageSends(activity, message("func_getStorage", JSONObject().put("key", "k"), "cb_1"))
        val reply = lastReply(activity)
        assertEquals("cb_1", reply.getString("responseID"))
        assertEquals(1, reply.getJSONObject("responseData").getInt("code"))
        assertEquals("a\"b", reply.getJSONObject("responseData").getString("value"))
    }

    @Test
    fun pageDataWithANewlineReachesTheActionWhole() {
        val activity = open()
        pageSends(activity, message("func_setStorage", JSONObject().put("key", "k").put("value", "line1\nline2")))
        pageSends(activity, message("func_getStorage", JSONObject().put("key", "k"), "cb_2"))
        assertEquals("line1\nline2", lastReply(activity).getJSONObject("responseData").getString("value"))
    }

    @Test
    fun pageSetsTheTitle() {
        val activity = open()
        pageSends(activity, message("public_title", JSONObject().put("title", "帮助中心")))
        assertEquals("帮助中心", activity.findViewById<android.widget.TextView>(R.id.tv_center).text.toString())
    }

    @Test
    fun unknownHandlerGetsNotRegisteredError() {
        val activity = open()
        pageSends(activity, message("func_noSuchThing", JSONObject(), "cb_9"))
        val reply = lastReply(activity)
        assertEquals("cb_9", reply.getString("responseID"))
        // The error comes as a JSON string inside responseData, so it is parsed a second time.
        val error = JSONObject(reply.getJSONObject("responseData").getString("error"))
        assertEquals(1, error.getInt("code"))
        assertEquals("未注册协议", error.getString("message"))
    }

    @Test
    fun backKeyGoesToPageWhenPageTakesBack() {
        val activity = open()
        // With goBackFunctionType set to h5Custom, the back key is expected to go unconsumed and
        // not finish the activity. It is instead passed to the page by a script naming
        // register_goBackFunctionType.
        pageSends(activity, message("public_goBackFunctionType", JSONObject().put("goBackFunctionType", "h5Custom")))
        val handled = activity.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(handled)
        assertFalse(activity.isFinishing)
        assertTrue(shadowOf(webView(activity)).lastEvaluatedJavascript.contains("register_goBackFunctionType"))
    }
}
