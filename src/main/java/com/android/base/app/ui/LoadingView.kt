package com.android.base.app.ui

/**
 * Shows and hides the loading state of a page, and its short messages.
 */
interface LoadingView {

    fun showLoading(cancelable: Boolean)

    fun showLoadingWithMessage(message: CharSequence, cancelable: Boolean, hasBg: Boolean)

    fun dismissLoading()

    fun showToast(message: CharSequence)
}
