/*
 * Shows and hides a single lazily created loading dialog for a LoadingView host and reuses it
 * across calls; toasts are handed to BaseTipsManager.
 */
package com.app.base.widget.dialog

import android.app.Dialog
import android.content.Context
import com.android.base.app.ui.LoadingView

open class LoadingDialogManager(private val context: Context?) : LoadingView {
    private var loadingDialog: LoadingDialog? = null
    /**
     * Creates the dialog on first use only, and the context must be non-null at that point.
     * Touch-outside cancelling is switched off once, here.
     */
    private fun ensureDialog() {
        if (loadingDialog == null) {
            loadingDialog =
                LoadingDialog(context!!)
            loadingDialog?.setCanceledOnTouchOutside(false)
        }
    }

    override fun showLoadingWithMessage(message: CharSequence, cancelable: Boolean, isTips: Boolean) {
        ensureDialog()
        loadingDialog?.setCancelable(cancelable)
        loadingDialog?.showTips(message, isTips)
    }

    override fun dismissLoading() {
        // Does nothing before the first show call or when the dialog is already hidden.
        if (loadingDialog != null && loadingDialog!!.isShowing) loadingDialog!!.dismiss()
    }

    override fun showLoading(cancelable: Boolean) {
        ensureDialog()
        loadingDialog!!.setCancelable(cancelable)
        loadingDialog!!.showTips("", false)
    }

    override fun showToast(message: CharSequence) {
        BaseTipsManager.showCenterMessage(message)
    }

}
