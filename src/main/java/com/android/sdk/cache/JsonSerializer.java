package com.android.sdk.cache;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Turns cached values into JSON and back with Gson.
 */
class JsonSerializer implements CacheSerializer {

    private final Gson gson = new Gson();

    String toJson(Object value) {
        return gson.toJson(value);
    }

    <T> T fromJson(String json, Type type) {
        return gson.fromJson(json, type);
    }
}
