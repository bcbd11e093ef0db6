/*
 * Reports whether a call came less than 500 ms after the previous one, keeping the last call time
 * in static state.
 */
package com.android.sdk.mediaselector.common;

import timber.log.Timber;

public class JavaDoubleClickUtils {
    private static long lastClick;

    public static boolean isDoubleClickCheck() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClick;
        // Example: calls at 1000 and 1300 ms differ by 300, so the second returns true; lastClick
        // is updated in both branches.
        if (timeD < 500) {
            Timber.e(">>>>双击了:interval=%s ms", time - lastClick);
            lastClick = time;
            return true;
        } else {
            Timber.i(">>>>没双击interval=%s ms", time - lastClick);
            lastClick = time;
            return false;
        }
    }
}
