package com.talmevo.jsbridge.delegate

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.webkit.URLUtil
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.talmevo.jsbridge.JsBridgeHost
import com.talmevo.jsbridge.utils.WebViewTitleBar

/**
 * WebView 配置器类，用于处理 WebView 的设置和自定义行为
 */
class WebViewConfigurer(internal val bridge: JsBridgeHost) {

    /**
     * 为 WebView 设置处理进度与标题的 ChromeClient
     * @param view WebView 实例
     * @param titleBar 标题栏实例
     * @param overrideTitle 是否覆盖标题
     */
    fun setupWebView(view: WebView,titleBar: WebViewTitleBar? =null,overrideTitle:Boolean =false) {
        view.webChromeClient = ProgressChromeClient(this,overrideTitle,titleBar)
    }

    /**
     * 应用 URL 处理规则
     * @param view WebView 实例
     * @param context 上下文对象
     */
    fun applyUrlHandling(view: WebView,context: Context){
        view.webViewClient = UrlOverrideClient(context)
    }


    /**
     * URL 覆盖处理客户端，非网络链接交给系统打开
     * @param context 上下文对象
     */
    private class UrlOverrideClient(private val context: Context) : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            if (request != null && request.url != null && !URLUtil.isNetworkUrl(request.url.toString())) {
                val intent = Intent()
                intent.action = Intent.ACTION_VIEW
                intent.data = request.url
                try {
                    context.startActivity(intent);
                } catch (e: ActivityNotFoundException) {
                }
                return true;
            }
            return super.shouldOverrideUrlLoading(view, request);
        }
    }
}
