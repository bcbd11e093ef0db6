/*
 * Exposes the integer resource id of the app_name string in a holder that cannot be instantiated.
 */
package com.android.sdk.cache;

public final class R$string {

    private R$string() {
    }

    public static final int app_name = 2131820583;
}
