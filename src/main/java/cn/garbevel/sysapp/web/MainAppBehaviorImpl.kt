/*
 * Implements the H5Delegate contract for H5 pages. It builds device, app and login details for
 * authentication, and routes share requests by type to a share dialog, a WeChat mini program or
 * direct WeChat sharing. It also shows or hides a toast-style loading dialog. The loading path
 * keeps one piece of state, the handler holding a pending timed dismissal. Logout, page opening,
 * login and toast calls only write debug logs.
 */
package cn.garbevel.sysapp.web

import timber.log.Timber
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import cn.garbevel.library.net.NetLibary
import cn.garbevel.library.net.utils.NetworkUtil
import cn.garbevel.library.net.utils.Util
import cn.lanvabex.lib.collect.CollectConfig
import cn.lanvabex.lib.widget.progress.ToastProgressDialog
import com.android.sdk.social.wechat.WeChatManager
import com.app.base.AppContext
import com.app.base.data.models.User
import com.app.base.widget.dialog.ShareContent
import com.app.base.widget.dialog.createSharePlatform
import com.app.base.widget.dialog.shareToWeChat
import com.app.base.widget.dialog.showShareDialog
import com.talmevo.jsbridge.H5Delegate
import com.talmevo.jsbridge.bean.H5AuthResult
import com.talmevo.jsbridge.bean.ShareBean

/**
 * JS能力交互接口实现
 */
class MainAppBehaviorImpl : H5Delegate {
    /**
     * Handler from the latest show call that had a positive delay, kept so the next show can
     * remove its pending dismissal; null until such a call.
     */
    private var dismissHandler: Handler? = null

    /**
     * Builds a new ResponseData on each call. Login fields are filled only for a logged-in user;
     * otherwise only isLogin is set, to "0", and mid, nick, hurl and token stay as ResponseData
     * constructs them.
     */
    override fun getAuthResponse(context: Context): H5AuthResult.ResponseData? {
        Timber.d("authInfo")
        val responseData = H5AuthResult.ResponseData()
        responseData.product = "bxtapp"
        responseData.pf = CollectConfig.PARAMETER_PF
        // The device id is URL-encoded before it is stored, unlike the other values.
        responseData.uid = (Util.URLEncode(Util.getDevicesId()))
        responseData.app_version = (Util.getAppVersionName())
        responseData.os_version = (android.os.Build.VERSION.RELEASE)
        responseData.channel = (NetLibary.getChannel())
        responseData.device = (Util.getDevicesModel().toLowerCase())
        responseData.brand = (android.os.Build.BRAND)
        responseData.resolution = (Util.getScreenSize())
        responseData.session_id = (Util.getSessiId())
        responseData.net = NetworkUtil.getNetworkType()
        responseData.android_id = (Util.getAndroidId(context))
        responseData.oa_id = (NetLibary.getOaid())
        responseData.imei = (Util.getIMEI(context))
        if (AppContext.appDataSource.userLogined()) {
            val user: User = AppContext.appDataSource.user()
            responseData.isLogin = "1"
            responseData.mid = user.mid.toString()
            responseData.nick = user.nick
            responseData.hurl = user.hurl
            responseData.token = user.token
        } else {
            responseData.isLogin = "0"
        }
        return responseData
    }

    override fun logout() {
        Timber.d("logout")
    }

    /**
     * shareType "0" opens the share dialog and "1" opens a WeChat mini program by mini_username
     * and mini_path. "2" and "3" share straight to WeChat with createSharePlatform(1) and
     * createSharePlatform(2). "4" or any other value does nothing.
     */
    override fun share(context: Context, shareBean: ShareBean) {
        val shareData = shareBean.data
        Timber.d(">>>>share,shareType=" + shareBean.data.shareType)

        when (shareBean.data.shareType) {
            "0" -> {
                Timber.d("showShareDialog")
                showShareDialog(context, refresh = false) {
                    val url = shareData.url
                    val title = shareData.title
                    val uri = Uri.parse(shareData.img_url)
                    var summary = ""
                    // A null or empty desc gives an empty summary, and a longer desc is cut to its
                    // first 20 characters, so a 35-character desc keeps characters 0 to 19.
                    if (shareData.desc != null && shareData.desc.isNotEmpty()) {
                        summary = shareData.desc
                        if (summary.length > 20) {
                            summary = summary.substring(0, 20)
                        }
                    }

                    shareContent = ShareContent(
                            url,
                            title,
                            uri, summary
                        )
                }
            }
            "1" ->
                WeChatManager.getInstance()
                    .openMiniProgram(shareData.mini_username, shareData.mini_path)

            "2" -> {
                val url = shareData.url
                val title = shareData.title
                val uri = Uri.parse(shareData.img_url)
                var summary = ""
                // Same 20-character summary cut as in the dialog branch.
                if (shareData.desc != null && shareData.desc.isNotEmpty()) {
                    summary = shareData.desc
                    if (summary.length > 20) {
                        summary = summary.substring(0, 20)
                    }
                }

                shareToWeChat(
                    context = context,
                    shareContent = ShareContent(url, title, uri, summary),
                    sharePlatform = createSharePlatform(1)
                )
            }
            "3" -> {
                val url = shareData.url
                val title = shareData.title
                val uri = Uri.parse(shareData.img_url)
                var summary = ""
                // Same 20-character summary cut as in the dialog branch.
                if (shareData.desc != null && shareData.desc.isNotEmpty()) {
                    summary = shareData.desc
                    if (summary.length > 20) {
                        summary = summary.substring(0, 20)
                    }
                }

                shareToWeChat(
                    context = context,
                    shareContent = ShareContent(url, title, uri, summary),
                    sharePlatform = createSharePlatform(2)
                )
            }
            "4" -> {
            }
        }
    }

    override fun openWebPage(activity: Activity?, url: String?) {

        Timber.d("openActivity")
    }

    /**
     * Each show first removes any dismissal still pending on the previous handler, so an old timer
     * cannot close the new dialog early. For example, show with 3000 and then show with 5000 one
     * second later closes 5000 ms after the second call.
     */
    override fun showLoadingView(
        context: Context,
        show: Boolean,
        message: String?,
        delayMillis: Long
    ) {
        Timber.d("loadingView %b  msg: %s", show, message)
        if (show) {
            ToastProgressDialog.showToast(context, message)
            dismissHandler?.removeCallbacks(DismissLoadingRunnable)
            // A positive delay in milliseconds schedules dismissal. With zero or a negative delay
            // the dialog stays until a call with show false.
            if (delayMillis > 0) {
                // Handler() binds to the calling thread's Looper, so a show with a positive delay
                // must come from a thread that has one, and the dismissal runs there.
                dismissHandler = Handler().also {
                    it.postDelayed(
                        DismissLoadingRunnable,
                        delayMillis
                    )
                }
            }
        } else {
            ToastProgressDialog.dismissCurrent()
        }
    }

    override fun showToast(message: String?) {
        // Only a non-empty message gets past this check.
        if (!message.isNullOrEmpty()) {
            Timber.d("showToast")
        }
    }

    override fun openLogin(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<String>
    ) {
        Timber.d("openLogin")
    }

    /**
     * A single shared instance, so removeCallbacks matches the exact object an earlier postDelayed
     * queued.
     */
    private object DismissLoadingRunnable : Runnable {
        override fun run() {
            ToastProgressDialog.dismissCurrent()
        }

    }
}
