/*
 * Fragment that hosts a JSInteractHandler and answers its JsBridgeHost and title-bar callbacks.
 * Messages on a main-thread Handler, which is also handed to the JSInteractHandler, go to
 * MessageCallback. That callback either calls the overridable injectJs or logs a script string.
 * Photo and contact requests go to delegates created lazily from the attached activity, and
 * permission and activity results are passed to the same delegates. Loading requests go to the
 * delegate registered on JsBridgeManager, and most other host callbacks are empty or only log.
 */
package cn.garbevel.sysapp.web

import timber.log.Timber
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.Message
import com.android.base.app.fragment.BaseFragment
import com.talmevo.jsbridge.JSInteractHandler
import com.talmevo.jsbridge.JsBridgeHost
import com.talmevo.jsbridge.JsBridgeManager
import com.talmevo.jsbridge.bean.BusinessCustomBean
import com.talmevo.jsbridge.delegate.ContactPickerDelegate
import com.talmevo.jsbridge.delegate.PhotoDelegate
import com.talmevo.jsbridge.delegate.WebViewConfigurer
import com.talmevo.jsbridge.utils.WebViewTitleBar
import org.json.JSONObject

open class WebViewWithJSBridgeFragment : BaseFragment(), JsBridgeHost,
    WebViewTitleBar.TitleBarListener {

    /**
     * Declared before jsBridge because jsBridge's initializer reads it, and property initializers
     * run top to bottom.
     */
    private val handler = Handler(Looper.getMainLooper(), MessageCallback())
    private val jsBridge = JSInteractHandler(handler, this, this)


    /**
     * Created on first use and then cached; if that first use happens while activity is null, null
     * is cached and later contact calls do nothing.
     */
    private val readContactDelegate by lazy {
        activity?.let {
            ContactPickerDelegate(it,this)
        }
    }

    /**
     * Same caching rule as readContactDelegate: a null activity at first use leaves photo calls as
     * no-ops.
     */
    private val photoDelegate by lazy {
        activity?.let {
            PhotoDelegate(it,this)
        }
    }

    private val webViewConfig by lazy {
        WebViewConfigurer(this)
    }


    private fun logInvokeJs(jsStr: String?) {
        Timber.tag("XNG_WebView_JSBridge").d("invokeJS: $jsStr")
    }

    /**
     * Code 1000 calls injectJs and 1003 logs msg.obj, which must then be a String or the cast
     * throws; 1001 and any other code do nothing. Returning true for every message keeps Handler
     * from calling its own handleMessage.
     */
    inner class MessageCallback : Handler.Callback {
        override fun handleMessage(msg: Message): Boolean {
            when (msg.what) {
                1000 -> {
                    injectJs()
                }
                1001 -> {

                }
                1003 -> {
                    logInvokeJs(msg.obj as String)
                }
            }
            return true
        }
    }

    /**
     * Runs on message 1000; this base version only logs, and it is open so subclasses can replace
     * it.
     */
    open fun injectJs() {
        Timber.tag("XNG_WebView_JSBridge").d("XNGJsBridgeWebView.injectJs")
    }

    // ------------------------- implements JsBridgeHost ------------------------------------------------
    override fun getActivityContext(): Context {
        // requireContext throws IllegalStateException when the fragment is not attached.
        return requireContext()
    }

    /**
     * 是否有弹簧效果
     */
    override fun setBounces(enable: Boolean) {
        Timber.d("bouncesWebView: $enable")
    }

    override fun updateProgress(visibility: Int, progress: Int) {
        // do nothing
    }

    /**
     * Closing the page goes through the same base back handling as a back press.
     */
    override fun closePage() {
        // The Boolean returned by handleBackPress is discarded here.
        super.handleBackPress()
    }

    override fun handleBackPress(): Boolean {
        return super.handleBackPress()
    }

    override fun callJsHandler(funcName: String) {
        // 调用无参数的 js 方法，回调只打印日志
        jsBridge.callHandler(funcName, "", JsCallbackNoArgs())
    }

    override fun savePhoto(img: String?, imgName: String?, callbackID: String) {
        photoDelegate?.savePhoto(img, callbackID)
    }

    override fun evaluateJavascript(js: String?) {
        // Only logs the script text; nothing is run in a WebView here.
        logInvokeJs(js)
    }

    override fun onTitleChanged(title: String?) {
        //do nothing
    }

    override fun openOrClose(open: Boolean, url: String) {}

    override fun onCustomEvent(funcCommon: BusinessCustomBean?) {}

    override fun getBusInfo(): String {
        return ""
    }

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
    }

    override fun onLeftButtonChanged(type: String?) {
    }

    override fun onRightButtonChanged(type: String?) {
    }

    override fun getLocation(callbackID: String?) {}

    override fun setGoBackType(type: String) {
    }

    override fun showLoadingView(show: Boolean, closeDelayMillis: Long, message: String?) {
        val injector = JsBridgeManager.getInstance()
        val jsDelegate = injector.delegate
        // When no delegate is registered on the injector, the call is skipped.
        jsDelegate?.showLoadingView(activity, show, message, closeDelayMillis)
    }

    override fun selectPhoto(
        type: String?,
        callbackID: String,
        compressThreshold: Int
    ) {

        photoDelegate?.selectPhoto(type, callbackID, compressThreshold)
    }

    override fun replyNotSupported(jsonObject: JSONObject?) {}

    override fun requestContacts(type: String, callbackId: String) {
        readContactDelegate?.requestContacts(type, callbackId)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The contacts delegate receives requestCode and grantResults but not permissions.
        readContactDelegate?.onRequestPermissionsResult(requestCode, grantResults)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // The base class handles the result first, then the photo delegate and then the contacts
        // delegate each get it.
        super.onActivityResult(requestCode, resultCode, data)
        photoDelegate?.onActivityResult(requestCode, resultCode, data)
        readContactDelegate?.onActivityResult(requestCode, data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


    companion object {
        const val DEFAULT_CODE = 0
    }
}
