/*
 * Marker type for the shared serializer; it declares no methods.
 */
package com.android.sdk.cache;

public interface CacheSerializer {

}
