/*
 * Wraps one private SharedPreferences file, chosen at construction, and reads and writes string
 * values in it. Each write builds an editor, stores the value and hands the editor to the nested
 * EditorApplier. That helper either commits synchronously or, when the cache was built with async
 * set, calls apply found by reflection, falling back to commit if that call throws. write returns
 * the same instance so calls can be chained.
 */
package com.android.base.utils.android.cache;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.Method;

import app.log.AppLogger;

@SuppressLint("ApplySharedPref")
public class PreferenceCache {

    /**
     * Fixed per instance; it decides for every write whether EditorApplier commits or applies.
     */
    private final boolean async;
    private final SharedPreferences prefs; //数据存储类SharedPreferences

    public PreferenceCache(Context context, String fileName, boolean async) {
        if (TextUtils.isEmpty(fileName)) {
            // Rejects both null and an empty name, since TextUtils.isEmpty is true for either, and
            // reports it as a NullPointerException.
            throw new NullPointerException("SpCache get fileName = null");
        }
        prefs = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
        this.async = async;
    }

    public String read(String key, String defValue) {
        {
            Log.e("TAG", "readDisk");
            return prefs.getString(key, defValue);
        }
    }

    // 按值的类型写入缓存并提交
    @SuppressLint("CommitPrefEdits")
    public PreferenceCache write(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();//获取Editor对象
        // A null value takes this branch too, and putString with null is treated by
        // SharedPreferences as removing the key.
        if (value == null || value instanceof String) {
            editor.putString(key, value);
        } else if ((Object) value instanceof Integer) {
            editor.putInt(key, (Integer) (Object) value);
        } else if ((Object) value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) (Object) value);
        } else if ((Object) value instanceof Float) {
            editor.putFloat(key, (Float) (Object) value);
        } else if ((Object) value instanceof Long) {
            editor.putLong(key, (Long) (Object) value);
        } else {
            AppLogger.log("you may be put a invalid object :" + value);
            editor.putString(key, value.toString());
        }
        EditorApplier.applyOrCommit(editor, async);//提交数据
        return this;
    }

    private static class EditorApplier {

        /**
         * Resolved once when the class loads and shared by every instance; it is null if the
         * lookup failed.
         */
        private static final Method applyMethod;

        static {
            Method tmp;
            try {
                tmp = SharedPreferences.Editor.class.getMethod("apply");
            } catch (NoSuchMethodException e) {
                tmp = null;
                e.printStackTrace();
            }

            applyMethod = tmp;
        }


        public static void applyOrCommit(SharedPreferences.Editor editor, boolean async) {
            if (!async) {
                editor.commit();
            } else if (applyMethod != null) {
                try {
                    // Any exception from this reflective call, including one thrown inside apply
                    // itself, ends in the synchronous commit below.
                    applyMethod.invoke(editor);
                } catch (Exception e) {
                    e.printStackTrace();
                    editor.commit();
                }
            }
        }
    }

}
