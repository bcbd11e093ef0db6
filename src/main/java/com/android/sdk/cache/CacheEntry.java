/*
 * Envelope holding a JSON value, its lifetime in milliseconds and its save time.
 */
package com.android.sdk.cache;

class CacheEntry {
    String value;
    long ttl;
    long savedAt;

    CacheEntry(String value, long ttl) {
        this.value = value;
        this.ttl = ttl;
        this.savedAt = System.currentTimeMillis();
    }
}
