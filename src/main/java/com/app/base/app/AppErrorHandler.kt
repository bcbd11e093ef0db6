/*
 * Reacts to reported errors by checking, on the UI scheduler, whether an API error means an
 * expired login for a logged-in user. In that case it either shows a non-cancelable re-login
 * confirm dialog or navigates straight to the home route with action_key -100. The dialog is
 * tracked through a weak reference in dialogRef, and a new one is only built while no tracked
 * dialog is live. The reference is cleared by the confirm callback, by the dismiss listener, or
 * when the host activity is destroyed.
 */
package com.app.base.app

import android.app.Dialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import cn.garbevel.bxtapp.aichat.showConfirmDialogForActivity
import cn.garbevel.library.net.exception.ApiErrorException
import com.app.base.AppContext
import com.app.base.data.api.ApiHelper
import com.blankj.utilcode.util.ActivityUtils
import java.lang.ref.WeakReference

class AppErrorHandler : ThrowableHandler {
    override fun handleError(throwable: Throwable) {
        // All checks and UI work run on the UI scheduler's thread, whichever thread reported the
        // error.
        AppContext.context.schedulerProvider.ui().scheduleDirect {
            // 授权过期的处理逻辑.
            if (throwable is ApiErrorException && ApiHelper.isAuthenticationExpired(throwable) && AppContext.accessor.appDataSource.userLogined()) {
                // When this setting is off, the user is sent home at once with no prompt.
                if (AppContext.accessor.appDataSource.isShowExpiredDlg()) {
                    tryShowReLoginDialog(
                        "您的登录已过期，请重新登录",
                        {
                            AppContext.accessor.appRouter.build("/app_main/home")
                                    .withInt("action_key", -100).navigation()
                        }
                    )
                } else {
                    AppContext.accessor.appRouter.build("/app_main/home")
                        .withInt("action_key", -100).navigation()
                }
            }
        }
    }

    /**
     * Weak, so a held dialog does not keep its activity reachable; a collected dialog counts as
     * absent.
     */
    internal var dialogRef: WeakReference<Dialog>? = null

    /**
     * Returns true when a usable top activity exists, even if a dialog was already live and
     * nothing new was built. Returns false when there is no top activity or it implements
     * NoErrorDialogActivity. handleError ignores the result.
     */
    private fun tryShowReLoginDialog(message: String, onClick: () -> Unit): Boolean {
        // 作为全局错误处理器，这里的逻辑需要过滤一些Activity.
        val act = ActivityUtils.getTopActivity()
        if (act != null && act !is NoErrorDialogActivity) {
            if (dialogRef?.get() == null) {
                val dlg = act.showConfirmDialogForActivity {
                    this.message = message
                    disableNegative()
                    // The only button clears the reference before navigating, so a later expiry
                    // can prompt again.
                    leftCallback = {
                        dialogRef = null
                        onClick()
                    }
                }.apply {
                    setCancelable(false)
                    setOnDismissListener(AppErrorDismissListener(this@AppErrorHandler))
                }

                dialogRef = WeakReference(dlg)
                // On destroy, the dialog is dismissed and dialogRef is cleared only if it still
                // points to this dialog, so a newer dialog's reference survives.
                if (act is LifecycleOwner) {
                    act.lifecycle.addObserver(
                        object : DefaultLifecycleObserver {
                            override fun onDestroy(owner: LifecycleOwner) {
                                dlg.dismiss()
                                if (dialogRef?.get() === dlg) dialogRef = null
                            }
                        })
                }
            }
            return true
        }
        return false
    }
}
