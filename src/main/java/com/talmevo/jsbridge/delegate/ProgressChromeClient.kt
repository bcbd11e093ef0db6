/*
 * Chrome client that reports page load progress to the configurer's bridge. It also fills the
 * title bar from the page title, either always or only when the bar's title is still empty.
 */
package com.talmevo.jsbridge.delegate

import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.talmevo.jsbridge.utils.WebViewTitleBar

/**
 * 自定义 ProgressChromeClient
 * @param host 所属的 WebView 配置器
 * @param overrideTitle 是否覆盖原有标题栏
 * @param titleBar 标题栏
 */
class ProgressChromeClient(
    private val host: WebViewConfigurer,
    private val overrideTitle: Boolean,
    private val titleBar: WebViewTitleBar?,
) : WebChromeClient() {
    
    override fun onJsAlert(
        view: WebView, url: String, message: String,
        result: JsResult,
    ): Boolean {
        return super.onJsAlert(view, url, message, result)
    }
    
    override fun onProgressChanged(
        view: WebView?,
        newProgress: Int,
    ) {
        // For example, a progress of 45 reports VISIBLE with value 45, while 100 reports GONE.
        val visible = if (newProgress < 100) View.VISIBLE else View.GONE
        host.bridge.updateProgress(visible, newProgress)
        super.onProgressChanged(view, newProgress)
    }

    
    override fun onReceivedTitle(
        view: WebView,
        title: String,
    ) {
        super.onReceivedTitle(view, title)
        // With overrideTitle false, a title already set on the bar is kept and the page title is
        // ignored.
        if (this.overrideTitle) {
            this.titleBar?.setTitle(title)
        } else {
            val currentTitle = this.titleBar?.getTitleView()?.text
            if (currentTitle.isNullOrEmpty()) {
                this.titleBar?.setTitle(title)
            }
        }
    }
}
