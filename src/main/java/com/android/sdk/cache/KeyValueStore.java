package com.android.sdk.cache;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.reflect.Type;

/**
 * Primitive getters return defaultValue when the key is missing; in MmkvCache also when MMKV
 * throws an Error. Strings written with putString are stored as given, while put wraps objects in
 * a JSON entry, so getString on such a key returns the wrapper, not the value. put with null
 * always removes the key. Through an EncryptedCache, getRawString and getString return decrypted
 * text, while booleans, ints and longs are never encrypted.
 */
public interface KeyValueStore {

    /**
     * Clear all keys
     */
    void clear();

    /**
     * @param key to be found
     * @return null or raw string if exists
     */
    @Nullable
    String getRawString(@NonNull String key);

    /**
     * Get boolean value by given key
     *
     * @param key          to be found
     * @param defaultValue will be used if the given key does not exist
     * @return the associated value
     */
    boolean getBoolean(@NonNull String key, boolean defaultValue);

    /**
     * Get int value by given key
     *
     * @param key          to be found
     * @param defaultValue will be used if the given key does not exist
     * @return the associated value
     */
    int getInt(@NonNull String key, int defaultValue);

    /**
     * Get long value by given key
     *
     * @param key          to be found
     * @param defaultValue will be used if the given key does not exist
     * @return the associated value
     */
    long getLong(@NonNull String key, long defaultValue);

    /**
     * Get String value by given key
     *
     * @param key          to be found
     * @param defaultValue will be used if the given key does not exist
     * @return the associated value
     */
    @NonNull
    String getString(@NonNull String key, @NonNull String defaultValue);

    /**
     * Store boolean value with the given key
     *
     * @param key   to be associated
     * @param value to be stored
     */
    void putBoolean(@NonNull String key, boolean value);

    /**
     * Store int value with the given key
     *
     * @param key   to be associated
     * @param value to be stored
     */
    void putInt(@NonNull String key, int value);

    /**
     * Store long value with the given key
     *
     * @param key   to be associated
     * @param value to be stored
     */
    void putLong(@NonNull String key, long value);

    /**
     * Store String value with the given key
     *
     * @param key   to be associated
     * @param value to be stored
     */
    void putString(@NonNull String key, @Nullable String value);

    /**
     * Remove a given key
     *
     * @param key to be removed
     */
    void remove(@NonNull String key);

    ///////////////////////////////////////////////////////////////////////////
    // Object Methods
    ///////////////////////////////////////////////////////////////////////////

    /**
     * Store value with the given key
     *
     * @param key   to be associated
     * @param value to be stored
     */
    void put(@NonNull String key, @Nullable Object value);

    /**
     * Get object value by given key
     *
     * @param key  to be found
     * @param type of the given value
     * @param <T>  the expected result type
     * @return the object value cast as the given type <T>, or null if the given key does not exist
     */
    @Nullable
    <T> T get(@NonNull String key, @NonNull Type type);
}
