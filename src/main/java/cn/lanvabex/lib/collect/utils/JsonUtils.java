package cn.lanvabex.lib.collect.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.HashMap;
import java.util.Map;

public class JsonUtils {

    private static final Gson GSON = new Gson();

    /** The JSON object as a map; an empty map for empty or broken text. */
    public static Map parseJsonToMap(String json) {
        if (TextUtils.isEmpty(json)) {
            return new HashMap();
        }
        try {
            Map map = GSON.fromJson(json, new TypeToken<HashMap<String, Object>>() {}.getType());
            return map != null ? map : new HashMap();
        } catch (Exception e) {
            return new HashMap();
        }
    }

    /** The JSON parsed into the class; null for empty or broken text. */
    public static <T> T fromJsonToBean(String json, Class<T> type) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, type);
        } catch (Exception e) {
            return null;
        }
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
