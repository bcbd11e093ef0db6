package com.android.sdk.mediaselector.common;

public class JavaDoubleClickUtils {
    private static long lastClick;

    public static boolean isDoubleClickCheck() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClick;
        // Clicks under 500 ms apart count as double; lastClick updates either way, so three quick
        // taps give two doubles.
        if (timeD < 500) {
            h.a.a.b(">>>>双击了:interval=%s ms", time - lastClick);
            lastClick = time;
            return true;
        } else {
            h.a.a.g(">>>>没双击interval=%s ms", time - lastClick);
            lastClick = time;
            return false;
        }
    }
}
