/*
 * Receives API errors reported through ApiHandler and turns them into UI reactions on the top
 * activity: a centred toast plus an error-code broadcast, a re-login confirmation, or an upgrade
 * prompt. The UI work runs in a runnable posted to the handler from NetLibary. Both dialog methods
 * share dialogRef, so at most one of their dialogs is tracked at a time, and each dialog is
 * dismissed when its hosting activity is destroyed.
 */
package com.app.base.app

import android.app.Dialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cn.garbevel.bxtapp.aichat.showConfirmDialogForActivity
import cn.garbevel.library.net.NetLibary
import cn.garbevel.library.net.callbacks.ApiHandler
import com.android.base.app.activity.BaseActivity
import cn.garbevel.bxtapp.upgrade.AppUpgradeChecker
import com.app.base.data.DataContext
import com.app.base.data.api.ApiHelper
import com.app.base.livedata.base.ResourceLiveBus
import com.app.base.widget.dialog.BaseTipsManager
import com.blankj.utilcode.util.ActivityUtils
import timber.log.Timber
import java.lang.ref.WeakReference

class ApiErrorHandler : ApiHandler {
    /**
     * The dialog currently shown by either dialog method. While its referent is alive, new dialogs
     * are skipped. It is cleared by the re-login left callback or by the destroy observer, and it
     * also lapses once the dialog is garbage-collected.
     */
    internal var dialogRef: WeakReference<Dialog>? = null

    override fun handleApiError(code: Int, messageType: Int, message: String?) {
        Timber.d(
            "handleApiError-> code:%d message:%s messageType:%d",
            code,
            message,
            messageType
        )
        NetLibary.getInstance().getHandler().post {
            // Message types other than 0, 1, 2 and 5 are ignored.
            when (messageType) {
                // 0.Toast 提示接口返回的msg，并广播错误码
                0 -> {
                    // With a null message, type 0 does nothing, not even the broadcast.
                    if (message != null) {
                        // Codes 14008 and 17029 skip the toast but are still posted to the
                        // receiver_error_code channel.
                        if (code != 14008 && code != 17029) {
                            BaseTipsManager.showCenterMessage(message)
                        }
                        ResourceLiveBus
                            .channel<Int>("receiver_error_code").postValue(code)
                    }
                }
                // 1.重新登录弹窗处理
                1 -> {
                    if (message != null) {
                        showReLoginDialog(message) {}
                    }
                }
                // 2.升级弹窗处理
                2 -> showUploadDialog(false)
                5 -> showUploadDialog(true)// 5.强制升级
            }
        }
    }


    /**
     * Returns true whenever the top activity can host a dialog, even when none is created because
     * one is still referenced. Returns false if there is no top activity or it implements
     * NoErrorDialogActivity.
     */
    private fun showReLoginDialog(message: String, callback: () -> Unit): Boolean {
        val activity = ActivityUtils.getTopActivity()
        if (activity != null && (activity !is NoErrorDialogActivity)) {
            if (dialogRef?.get() == null) {
                val dialog = activity.showConfirmDialogForActivity {
                    this.message = message
                    disableNegative()
                    leftCallback = {
                        dialogRef = null
                        callback()
                    }
                }
                dialog.setCancelable(false)
                dialog.setOnDismissListener(ApiErrorDismissListener(this))
                dialogRef = WeakReference(dialog)
                if (activity is LifecycleOwner) {
                    // Dismisses the dialog together with its activity. dialogRef is cleared only
                    // if it still points at this dialog, so a newer dialog's reference survives.
                    activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            dialog.dismiss()
                            if (dialogRef?.get() === dialog) {
                                dialogRef = null
                            }
                        }
                    })
                }
            }
            return true
        }
        return false
    }

    private fun showUploadDialog(isForceUpload: Boolean): Boolean {
        val activity = ActivityUtils.getTopActivity()
        if (activity != null && (activity !is NoErrorDialogActivity)) {
            // This is the same guard as on the re-login path, so an upgrade prompt is skipped
            // while a re-login dialog is alive, and the reverse.
            if (dialogRef?.get() == null) {
                val dialog = activity.showConfirmDialogForActivity {
                    message = "升级提醒"
                    setCancelable(isForceUpload)
                    negativeText = if (isForceUpload) null else "暂不升级"
                    positiveText = "立即升级"
                    rightCallback = {}

                    // Runs an upgrade check observed on the activity's lifecycle. This requires
                    // the top activity to be a BaseActivity.
                    leftCallback = {
                        val baseActivity = activity as BaseActivity
                        AppUpgradeChecker.checkUpgrade(false, true)
                            .observe(baseActivity, UpgradeResultObserver())
                    }
                }
                dialog.setCancelable(false)
                dialog.setOnDismissListener(ApiErrorDialogDismissListener(this))
                dialogRef = WeakReference(dialog)
                if (activity is LifecycleOwner) {
                    activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
                        override fun onDestroy(owner: LifecycleOwner) {
                            dialog.dismiss()
                            if (dialogRef?.get() === dialog) {
                                dialogRef = null
                            }
                        }
                    })
                }
            }
            return true
        }
        return false
    }

    override fun isLoginExpired() {
        // Publishes an authentication-expired exception built by ApiHelper through DataContext.
        DataContext.publishLoginExpired(ApiHelper.buildAuthenticationExpiredException())
    }
}
