/*
 * Builds a view Intent for an app-store page from either a full URI or a bare package name.
 */
package com.talmevo.jsbridge.utils;

import android.content.Intent;
import android.net.Uri;

/**
 * 打开应用商店的 Intent
 */
public class AppStoreUtils {

    private AppStoreUtils() {
    }

    /**
     * url 为商店链接时直接打开; 只给了包名时打开该包名的商店详情页
     */
    public static Intent getAppStoreIntent(String url) {
        Uri uri = Uri.parse(url);
        if (uri.getScheme() == null) {
            uri = Uri.parse("market://details?id=" + url);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // NEW_TASK lets a context that is not an activity start the Intent.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }
}
