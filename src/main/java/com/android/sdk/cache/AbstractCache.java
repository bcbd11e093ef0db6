/*
 * Gives subclasses object storage built on their string methods. Values become JSON, are wrapped
 * in a CacheEntry and stored with putString. get unwraps them, removes expired entries and parses
 * the rest to the requested type.
 */
package com.android.sdk.cache;

import timber.log.Timber;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.lang.reflect.Type;

abstract
class AbstractCache implements KeyValueStore {

    @Override
    public void put(@NonNull String key, Object value) {
        if (value == null) {
            remove(key);
        } else {
            // put always stores a ttl of 0, so entries written here never expire.
            CacheEntry entry = new CacheEntry(((JsonSerializer) SerializerHolder.serializer).toJson(value), 0L);
            putString(key, ((JsonSerializer) SerializerHolder.serializer).toJson(entry));
        }
    }

    @Override
    public <T> T get(@NonNull String key, @NonNull Type type) {
        String str = getString(key, "");
        String cacheEntity = null;
        if (!TextUtils.isEmpty(str)) {
            CacheEntry entry = (CacheEntry) ((JsonSerializer) SerializerHolder.serializer).fromJson(str, CacheEntry.class);
            if (entry != null) {
                // a ttl of 0 means the entry never expires
                if (entry.ttl == 0) {
                    cacheEntity = entry.value;
                } else if (System.currentTimeMillis() - entry.savedAt < entry.ttl) {
                    cacheEntity = entry.value;
                } else {
                    remove(key);
                }
            }
        }
        Timber.d("cacheEntity = %s", cacheEntity);
        return cacheEntity != null ? ((JsonSerializer) SerializerHolder.serializer).fromJson(cacheEntity, type) : null;
    }
}
