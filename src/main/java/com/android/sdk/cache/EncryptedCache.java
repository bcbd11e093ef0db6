/*
 * Decorates another KeyValueStore so that string values pass through the CacheCrypto. putString
 * encrypts before delegating, and getString and getRawString decrypt what the delegate returns.
 * Booleans, ints, longs, removal and clearing go to the delegate unchanged. Because the inherited
 * put and get go through putString and getString, each stored object's whole JSON envelope is
 * encrypted.
 */
package com.android.sdk.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

class EncryptedCache extends AbstractCache {

    private final KeyValueStore delegate;
    private final CacheCrypto crypto;

    EncryptedCache(KeyValueStore delegate, CacheCrypto crypto) {
        this.delegate = delegate;
        this.crypto = crypto;
    }

    @Override
    public void clear() {
        delegate.clear();
    }

    @Nullable
    @Override
    public String getRawString(@NonNull String key) {
        return crypto.decrypt(delegate.getRawString(key));
    }

    @Override
    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return delegate.getBoolean(key, defaultValue);
    }

    @Override
    public int getInt(@NonNull String key, int defaultValue) {
        return delegate.getInt(key, defaultValue);
    }

    @Override
    public long getLong(@NonNull String key, long defaultValue) {
        return delegate.getLong(key, defaultValue);
    }

    @NonNull
    @Override
    public String getString(@NonNull String key, @NonNull String defaultValue) {
        // When the key is missing, the delegate returns defaultValue, so decrypt receives that
        // plain default rather than ciphertext.
        return crypto.decrypt(delegate.getString(key, defaultValue));
    }

    @Override
    public void putBoolean(@NonNull String key, boolean value) {
        delegate.putBoolean(key, value);
    }

    @Override
    public void putInt(@NonNull String key, int value) {
        delegate.putInt(key, value);
    }

    @Override
    public void putLong(@NonNull String key, long value) {
        delegate.putLong(key, value);
    }

    @Override
    public void putString(@NonNull String key, @Nullable String value) {
        // encrypt also receives null values; with an MmkvCache delegate, the key is removed only
        // if encrypt returns null.
        delegate.putString(key, crypto.encrypt(value));
    }

    @Override
    public void remove(@NonNull String key) {
        delegate.remove(key);
    }
}
