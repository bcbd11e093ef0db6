package cn.lanvabex.lib.collect.utils;

import android.app.Application;
import android.os.Parcelable;

import com.tencent.mmkv.MMKV;

/** Stored values: in the default MMKV store, or in the store of an id (e.g. "local_ab"). */
public class MmkvUtils {

    public static void initMMkv(Application app, boolean isDebug) {
        MMKV.initialize(app);
    }

    /** A value of the default store (e.g. "from_page", the page the user came from). */
    public static String decodeString(String key) {
        return MMKV.defaultMMKV().decodeString(key);
    }

    public static float decodeFloat(String key) {
        return MMKV.defaultMMKV().decodeFloat(key);
    }

    public static boolean encode(String key, String value) {
        return MMKV.defaultMMKV().encode(key, value);
    }

    public static String decodeString(String id, String key) {
        return MMKV.mmkvWithID(id).decodeString(key);
    }

    public static <T extends Parcelable> T decodeParcelable(String id, String key, Class<T> type) {
        return MMKV.mmkvWithID(id).decodeParcelable(key, type);
    }

    public static boolean encode(String id, String key, Parcelable value) {
        return MMKV.mmkvWithID(id).encode(key, value);
    }
}
