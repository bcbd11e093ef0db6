package com.android.sdk.cache

import com.google.gson.reflect.TypeToken

/**
 * Reads the entity stored under [key] as a [T]; null when missing or expired.
 */
inline fun <reified T> KeyValueStore.getEntity(key: String): T? = get<T>(key, object : TypeToken<T>() {}.type)
