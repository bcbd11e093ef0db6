/*
 * Holds the one JsonSerializer instance that AbstractCache uses for JSON.
 */
package com.android.sdk.cache;

class SerializerHolder {

    static final CacheSerializer serializer = new JsonSerializer();
}
