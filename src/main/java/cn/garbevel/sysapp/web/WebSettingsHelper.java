/*
 * Configures the WebSettings of one X5WebView through three independent calls: general page and
 * script behaviour, storage switches, and the cache mode. Each method fetches the settings afresh,
 * and the three touch separate settings, so they can run in any order. Only applyCacheMode sets a
 * cache mode and only enableStorage turns storage on.
 */
package cn.garbevel.sysapp.web;

import android.annotation.SuppressLint;
import android.webkit.WebSettings;

import app.log.AppLogger;

import cn.garbevel.bxtapp.aichat.AichatUtils;

import com.blankj.utilcode.util.NetworkUtils;
import com.talmevo.jsbridge.X5WebView;

import java.nio.charset.StandardCharsets;

/**
 * 统一管理 WebView 设置。
 */
public class WebSettingsHelper {

    private final X5WebView webView;

    public WebSettingsHelper(X5WebView webView) {
        this.webView = webView;
    }

    /**
     * 应用默认 WebSettings。
     */
    @SuppressLint("SetJavaScriptEnabled")
    public void applyDefaultSettings() {
        WebSettings settings = webView.getSettings();
        // Local file access is switched off while content access stays on.
        settings.setAllowFileAccess(false);
        settings.setAllowContentAccess(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setSupportZoom(false);
        settings.setSavePassword(false);
        // Text zoom is fixed at 100 percent, so the font sizes set below are not scaled.
        settings.setTextZoom(100);
        settings.setDefaultFontSize(14);
        settings.setMinimumFontSize(8);
        settings.setDefaultTextEncodingName(StandardCharsets.UTF_8.name());
        // The mixed content mode is set only when AichatUtils.isSdkAtLeast(21) returns true;
        // otherwise the WebView keeps its own default.
        if (AichatUtils.isSdkAtLeast(21)) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
    }

    /**
     * 启用缓存/数据库/DOM存储。
     */
    public void enableStorage() {
        WebSettings settings = webView.getSettings();
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setDomStorageEnabled(true);
    }

    /**
     * 应用缓存策略。
     */
    public void applyCacheMode(boolean isUseCache, boolean isUseDefaultCache) {
        WebSettings settings = webView.getSettings();
        // Outcome by flags: isUseCache false gives LOAD_DEFAULT; true with isUseDefaultCache false
        // gives LOAD_CACHE_ELSE_NETWORK; true with both true gives LOAD_DEFAULT when NetworkUtils
        // reports a connection, else LOAD_CACHE_ELSE_NETWORK.
        if (isUseCache) {
            if (isUseDefaultCache) {
                if (NetworkUtils.isConnected()) {
                    AppLogger.log("使用 LOAD_DEFAULT");
                } else {
                    AppLogger.log("使用 LOAD_CACHE_ELSE_NETWORK");
                }
                settings.setCacheMode(NetworkUtils.isConnected() ? WebSettings.LOAD_DEFAULT : WebSettings.LOAD_CACHE_ELSE_NETWORK);
            } else {
                AppLogger.log("使用 LOAD_CACHE_ELSE_NETWORK");
                settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            }
        } else {
            AppLogger.log("使用 LOAD_DEFAULT");
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        }
    }
}
