/*
 * Contract for turning stored strings into encrypted form and back.
 */
package com.android.sdk.cache;

import androidx.annotation.Nullable;

public interface CacheCrypto {

    String encrypt(@Nullable String content);

    String decrypt(@Nullable String content);
}
