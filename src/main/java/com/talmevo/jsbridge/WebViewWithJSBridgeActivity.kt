/*
 * Runs a WebView screen that gives page scripts a native bridge and carries out the host commands
 * that bridge passes in. onCreate reads the "args" extra, configures the WebView, exposes jsBridge
 * to scripts as "android_xng" and loads the url. The bridge posts messages to a main-looper
 * handler, which injects the bridge script, drains the page's queued messages or runs a script.
 * Title-bar clicks, the back key and page requests all go through handleBack, which acts on the
 * pageType the page last set. Photo and contact work goes to lazily created delegates, which also
 * get the activity and permission results forwarded here.
 */
package com.talmevo.jsbridge

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ProgressBar
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.talmevo.jsbridge.bean.Args
import com.talmevo.jsbridge.bean.BusinessCustomBean
import com.talmevo.jsbridge.delegate.ContactPickerDelegate
import com.talmevo.jsbridge.delegate.PhotoDelegate
import com.talmevo.jsbridge.delegate.WebViewConfigurer
import com.talmevo.jsbridge.utils.Utils
import com.talmevo.jsbridge.utils.WebViewTitleBar
import org.json.JSONObject

/**
 * Serves as JsBridgeHost for jsBridge and as TitleBarListener for the title bar, so both route
 * their commands into the overrides below.
 */
class WebViewWithJSBridgeActivity: Activity(), JsBridgeHost, WebViewTitleBar.TitleBarListener {

    private lateinit var webView: WebView
    private lateinit var titleBar: WebViewTitleBar
    private var args: Args? = null
    private lateinit var progressBar: ProgressBar

    inner class MessageHandler : Handler.Callback {
        /**
         * Every message returns true, so unknown what values are consumed silently; INVOKEJS needs
         * msg.obj to be a String, or the cast throws.
         */
        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                INJECTJS -> injectBridgeJs()
                QUEUE -> flushMessageQueue()
                INVOKEJS -> evaluateJs(msg.obj as String)
            }
            return true
        }
    }

    /**
     * Bound to the main looper so WebView calls run on the UI thread even when jsBridge posts from
     * another thread.
     */
    private val handler = Handler(Looper.getMainLooper(), MessageHandler())

    /**
     * Built in a field initializer before onCreate, so it must not touch the views yet; internal
     * so the companion's handleAction can reach it.
     */
    internal val jsBridge = JSInteractHandler(handler, this, this)
    /**
     * Lazy delegates are created on first use, which any activity result triggers, because
     * onActivityResult calls both.
     */
    private val readContactDelegate: ContactPickerDelegate by lazy { ContactPickerDelegate(this, this) }
    private val photoDelegate: PhotoDelegate by lazy { PhotoDelegate(this, this) }
    private val webViewConfig by lazy { WebViewConfigurer(this) }

    companion object {
        /**
         * The msg.what codes MessageHandler recognizes.
         */
        private const val INJECTJS : Int = 1000
        private const val QUEUE : Int = 1001
        private const val INVOKEJS : Int = 1003
        private const val TAG : String = "XNG_WebView_JSBridge"

        @JvmStatic
        fun handleClick(activity: WebViewWithJSBridgeActivity) {
            activity.handleBack()
        }

        @JvmStatic
        fun handleAction(activity: WebViewWithJSBridgeActivity, name: String) {
            activity.jsBridge.callHandler(name, "", EmptyResponseCallback())
        }
    }

    /**
     * Defines window.WebViewJavascriptBridge in the page through a javascript: URL; if it already
     * exists the script returns at once, so re-injecting keeps the registered handlers and pending
     * callbacks.
     */
    private fun injectBridgeJs() {
        Log.d(TAG, "XNGJsBridgeWebView.injectJs")
        // In the script, callHandler(name, fn) with two arguments treats fn as the callback;
        // _doSend stores the callback under an id like cb_3_<time>, queues the message and calls
        // window.android_xng.handler. _fetchQueue returns the queue as JSON and empties it. A
        // native message with responseID runs the stored callback once and deletes it; otherwise a
        // callbackID yields a reply function that sends responseID back, and the message goes to
        // the registered handler. Functions in window.WVJBCallbacks receive the bridge after a
        // zero timeout.
        webView.loadUrl(
            "javascript:(function() { " +
                    "if (window.WebViewJavascriptBridge) { return; } " +
                    "if (!window.onerror) { " +
                    "window.onerror = function(msg, url, line) { " +
                    "console.log(\"WebViewJavascriptBridge: ERROR:\" + msg + \"@\" + url + \":\" + line); " +
                    "} " +
                    "} " +
                    "window.WebViewJavascriptBridge = { " +
                    "registerHandler: registerHandler, " +
                    "callHandler: callHandler, " +
                    "_fetchQueue: _fetchQueue, " +
                    "_handleMessageFromNative: _handleMessageFromNative " +
                    "}; " +
                    "var sendMessageQueue = []; " +
                    "var messageHandlers = {}; " +
                    "var responseCallbacks = {}; " +
                    "var uniqueId = 1; " +
                    "function registerHandler(handlerName, handler) { messageHandlers[handlerName] = handler; } " +
                    "function callHandler(handlerName, data, responseCallback) { " +
                    "if (arguments.length == 2 && typeof data == 'function') { " +
                    "responseCallback = data; " +
                    "data = null; " +
                    "} " +
                    "_doSend({ handlerName:handlerName, data:data }, responseCallback); } " +
                    "function _doSend(message, responseCallback) { " +
                    "if (responseCallback) { " +
                    "var callbackID = 'cb_'+(uniqueId++)+'_'+new Date().getTime(); " +
                    "responseCallbacks[callbackID] = responseCallback; " +
                    "message['callbackID'] = callbackID; " +
                    "} " +
                    "sendMessageQueue.push(message); " +
                    "console.log(\"WebViewJavascriptBridge: 调用Android的本地方法\", message); " +
                    "window.android_xng.handler(\"jsBridge_xng\", message.data, responseCallback) " +
                    "} " +
                    "function _fetchQueue() { " +
                    "var messageQueueString = JSON.stringify(sendMessageQueue); " +
                    "sendMessageQueue = []; " +
                    "console.log(\"WebViewJavascriptBridge: \", \"返回参数内容\"); " +
                    "return messageQueueString; " +
                    "} " +
                    "function _dispatchMessageFromNative(messageJSON) { " +
                    "console.log(\"WebViewJavascriptBridge: 本地调用js方法\", messageJSON); " +
                    "var message = JSON.parse(messageJSON); " +
                    "var messageHandler; " +
                    "var responseCallback; " +
                    "if (message.responseID) { " +
                    "responseCallback = responseCallbacks[message.responseID]; " +
                    "if (!responseCallback) { " +
                    "return; " +
                    "}         console.log(\"WebViewJavascriptBridge: 本地调用js方法111\", messageJSON);\n" +
                    " responseCallback(message.responseData);         console.log(\"WebViewJavascriptBridge: 本地调用js方法222\", messageJSON);\n" +
                    " delete responseCallbacks[message.responseID]; " +
                    "} else { " +
                    "if (message.callbackID) { " +
                    "var callbackResponseId = message.callbackID; " +
                    "responseCallback = function(responseData) { " +
                    "_doSend({ " +
                    "handlerName:message.handlerName, " +
                    "responseID:callbackResponseId, " +
                    "responseData:responseData " +
                    "}); }; " +
                    "} " +
                    "var handler = messageHandlers[message.handlerName]; " +
                    "if (!handler) { " +
                    "console.log(\"WebViewJavascriptBridge: WARNING: no handler for message from iOS:\", message); " +
                    "} else { " +
                    "handler(message.data, responseCallback); " +
                    "} " +
                    "} " +
                    "}" +
                    "function _handleMessageFromNative(messageJSON) { " +
                    "_dispatchMessageFromNative(messageJSON); " +
                    "} " +
                    "setTimeout(_callWVJBCallbacks, 0); " +
                    "function _callWVJBCallbacks() { " +
                    "var callbacks = window.WVJBCallbacks; " +
                    "delete window.WVJBCallbacks; " +
                    "for (var i = 0; i < callbacks.length; i++) { " +
                    "callbacks[i](WebViewJavascriptBridge); " +
                    "} " +
                    "} " +
                    "})();"
        )
    }

    private fun flushMessageQueue() {
        // Calling _fetchQueue empties the page-side queue, so each batch reaches
        // EvaluateJsCallback only once; the result arrives JSON-encoded.
        webView.evaluateJavascript(
            "javascript:WebViewJavascriptBridge._fetchQueue()",
            EvaluateJsCallback(this)
        )
    }

    private fun evaluateJs(invokejs: String) {
        // The script's result is discarded.
        webView.evaluateJavascript(invokejs, null)
    }

    override fun getActivityContext(): Context {
        return this
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Both delegates see every result; the contact delegate is given no resultCode.
        photoDelegate.onActivityResult(requestCode, resultCode, data)
        readContactDelegate.onActivityResult(requestCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.jsbridge_activity_webview)
        // The !! throws at once if the layout lacks this id.
        webView = findViewById(R.id.js_bridge_web_view)!!
        titleBar = findViewById(R.id.js_bridge_title_bar)!!
        progressBar = findViewById(R.id.js_bridge_progress_bar)!!
        // Cast to the nullable Args, so a missing extra yields null rather than an exception.
        args = intent.getSerializableExtra("args") as Args?
        if (args == null) {
            Log.d(TAG, "jsbridge 参数传递错误")
            finish()
        }
        // A null or blank title leaves the title bar's existing text.
        args?.title?.takeIf { it.isNotBlank() }?.let {
            titleBar.setTitle(it)
        }
        // The listeners get indices 0 (icon 1), 1 (icon 3), 2 (icon 4) and 3 (icon 2);
        // WebViewClickListener sees those indices, not the icon numbers.
        titleBar.setLeftIcon1Listener(WebViewClickListener(0, this))
        titleBar.setLeftIcon3Listener(WebViewClickListener(1, this))
        titleBar.setLeftIcon4Listener(WebViewClickListener(2, this))
        titleBar.setLeftIcon2Listener(WebViewClickListener(3, this))

        val ws = webView.settings
        ws.setSaveFormData(true)
        ws.setSupportZoom(true)
        ws.setBuiltInZoomControls(true)
        ws.setDisplayZoomControls(false)
        ws.setAppCacheEnabled(true)
        ws.setCacheMode(WebSettings.LOAD_DEFAULT)
        ws.setLoadWithOverviewMode(true)
        ws.setUseWideViewPort(true)
        ws.setBlockNetworkImage(false)
        ws.setDomStorageEnabled(true)
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS)
        ws.setTextZoom(100)

        // 在UA后追加应用版本号和包名
        val appVersionName = AppUtils.getAppVersionName()
        val appPackageName = AppUtils.getAppPackageName()
        val settings = webView.settings
        // For example, a user agent ending "Mobile Safari/537.36" becomes "Mobile
        // Safari/537.36/<version>/<package>".
        settings.userAgentString = settings.userAgentString + "/" + appVersionName + "/" + appPackageName

        // Scripts are enabled before the interface is added; the injected script reaches jsBridge
        // as window.android_xng.
        webView.settings.javaScriptEnabled = true
        webView.addJavascriptInterface(jsBridge, "android_xng")

        // Configuration runs before loadUrl so the first page load already uses it.
        webViewConfig.setupWebView(webView, titleBar)
        webViewConfig.applyUrlHandling(webView, this)
        // Nothing loads when args or its url is null.
        args?.url?.let { webView.loadUrl(it) }
    }

    override fun onDestroy() {
        // Drops pending inject, flush and evaluate messages so none reaches the WebView after
        // destroy.
        handler.removeCallbacksAndMessages(null)
        webView.stopLoading()
        webView.destroy()
        super.onDestroy()
    }

    /**
     * Starts as "h5" and changes only through setGoBackType from the page.
     */
    private var pageType = "h5"

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returns handleBack's result directly; super.onKeyDown is not called for the back
            // key.
            return handleBack()
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        readContactDelegate.onRequestPermissionsResult(requestCode, grantResults)
    }

    /**
     * For example, pageType "h5" with history goes back one page and returns true; "appRoot" opens
     * the launcher activity, "appFront" finishes. Any other value asks the page through
     * "register_goBackFunctionType" and returns false.
     */
    private fun handleBack(): Boolean {
        when (pageType) {
            "appRoot" -> ActivityUtils.startLauncherActivity()

            "appFront" -> finish()

            "h5" -> {
                if (webView.canGoBack()) {
                    webView.goBack()
                } else {
                    finish()
                }
            }

            else -> {
                jsBridge.callHandler("register_goBackFunctionType", "", EmptyResponseCallback())
                return false
            }
        }
        return true
    }

    /**
     * "none" hides both right-side icons, "help" shows only the second, "share" only the first;
     * other types leave them as they are.
     */
    override fun onRightButtonChanged(type: String) {
        when (type) {
            "none" -> titleBar.setLeftIcons34Visibility(View.GONE, View.GONE)

            "help" -> titleBar.setLeftIcons34Visibility(View.GONE, View.VISIBLE)

            "share" -> titleBar.setLeftIcons34Visibility(View.VISIBLE, View.GONE)
        }
    }

    override fun onTitleChanged(title: String) {
        titleBar.setCenterTitle(title)
    }

    override fun getLocation(callbackID: String?) {
    }

    /**
     * Only show, bgColor and titleColor are applied; the other values are ignored.
     */
    override fun onStyleChanged(
        show: Boolean,
        bgColor: String?,
        bgAlpha: Float,
        titleColor: String?,
        title: String?,
        isFullscreen: Boolean,
        statusBarStyle: String?,
        rightImg: String?,
        backImg: String?,
        closeImg: String?
    ) {
        titleBar.visibility = if (show) View.VISIBLE else View.GONE
        titleBar.setBarColors(bgColor, titleColor)
        titleBar.setTitleColor(titleColor)
    }

    override fun savePhoto(
        img: String?,
        imgName: String?,
        callbackID: String
    ) {
        // imgName is not passed on to the delegate.
        photoDelegate.savePhoto(img, callbackID)
    }

    override fun closePage() {
        finish()
    }

    override fun callJsHandler(funcName: String) {
        jsBridge.callHandler(funcName, "", EmptyResponseCallback())
    }

    override fun selectPhoto(
        type: String?,
        callbackID: String,
        compressThreshold: Int
    ) {
        photoDelegate.selectPhoto(type, callbackID, compressThreshold)
    }

    override fun setBounces(enable: Boolean) {
    }

    override fun replyNotSupported(jsonObject: JSONObject?) {
        // optString returns "" for a missing key, so a null object and an absent callbackID both
        // return early with no reply.
        val callbackId = jsonObject?.optString("callbackID")
        if (callbackId.isNullOrEmpty()) {
            return
        }
        var str = ""
        try {
            val respObject = JSONObject()
            //返回端分配的callbackID
            respObject.put("responseID", callbackId)
            if (!"".isNullOrBlank()) {
                //web中自定义的事件名称
                respObject.put("handlerName", "")
            }
            // Builds the error text by hand as {"code":1,"message":"..."}.
            val sb = StringBuffer()
            sb.append("{")
                    .append("\"").append("code").append("\"").append(":").append(1)
                    .append(",")
                    .append("\"").append("message").append("\"").append(":")
                    .append("\"").append("未注册协议").append("\"")
                    .append("}")

            val datajo = JSONObject()
            // Stored as a string, so responseData.error reaches the page as JSON text rather than
            // as a nested object.
            datajo.put("error", sb.toString())

            respObject.put("responseData", datajo)
            // The response object is wrapped by Utils.buildInvokeJSCodeStr into script text that
            // hands it to the page.
            str = Utils.buildInvokeJSCodeStr(respObject.toString())
        } catch (e: Exception) {
            Log.d(TAG, StringBuilder("packErrorResponse: ").append(e.toString()).toString() )
        }
        evaluateJavascript(str)    }

    override fun requestContacts(type: String, callbackId: String) {
        readContactDelegate.requestContacts(type, callbackId)
    }

    override fun evaluateJavascript(js: String?) {
        // The !! throws on a null script.
        webView.evaluateJavascript(js!!, null)
    }

    override fun updateProgress(visibility: Int, progress: Int) {
        // The caller chooses both values; nothing here clamps the progress.
        progressBar.visibility = visibility
        progressBar.progress = progress
    }

    override fun onLeftButtonChanged(type: String) {
        // The first argument is the back icon's visibility and the second the close icon's;
        // unknown types change nothing.
        when (type) {
            "none" -> titleBar.setLeftIconsVisibility(View.GONE, View.GONE)

            "close" -> titleBar.setLeftIconsVisibility(View.GONE, View.VISIBLE)

            "back" -> titleBar.setLeftIconsVisibility(View.VISIBLE, View.GONE)

            "both" -> titleBar.setLeftIconsVisibility(View.VISIBLE, View.VISIBLE)

        }
    }

    override fun setGoBackType(type: String) {
        // Read by handleBack on the next back press or back-button click.
        pageType = type
    }

    override fun showLoadingView(show: Boolean, closeDelayMillis: Long, message: String?) {
        // Does nothing when no delegate is registered with JsBridgeManager.
        val delegate = JsBridgeManager.getInstance().getDelegate()
        delegate?.showLoadingView(this, show, message, closeDelayMillis)
    }

    override fun onCustomEvent(funcCommon: BusinessCustomBean?) {
    }

    override fun openOrClose(open: Boolean, url: String) {
        // Opening starts a new WebView screen on top of this one, which stays; closing finishes
        // only this screen.
        if (open) {
            WebViewLauncher().apply {
                withContext(this@WebViewWithJSBridgeActivity)
                withUrl(url)
                launch()
            }
        } else {
            finish()
        }
    }

    override fun getBusInfo(): String {
        // Returns "" when args or its extraBusInfo is null.
        return args?.extraBusInfo ?: ""
    }

}
