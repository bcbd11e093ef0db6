// Stand-in for the Umeng common SDK (com.umeng.commonsdk): debug-log helper; makeUrl gives the
// link text for a URL (the URL itself, trimmed).
package com.umeng.commonsdk.debug;

public class UMLogUtils {
    public static String makeUrl(String url) {
        return url == null ? "" : url.trim();
    }
}
