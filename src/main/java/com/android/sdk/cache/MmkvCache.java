/*
 * Stores keys and values in one MMKV instance named by cacheId and supplies the string methods
 * AbstractCache builds object storage on. MMKV is initialized once per process, guarded by a
 * static flag, before the first instance is opened. Each read and write catches Error from MMKV
 * and prints the stack trace. Reads then fall back to the default or null, and writes are dropped.
 */
package com.android.sdk.cache;

import timber.log.Timber;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.mmkv.MMKV;

import java.util.concurrent.atomic.AtomicBoolean;

public class MmkvCache extends AbstractCache {

    /**
     * Shared by all instances; it becomes true once MMKV.initialize has been called.
     */
    private final static AtomicBoolean initialized = new AtomicBoolean(false);
    private final MMKV mmkv;

    public MmkvCache(Context context, String cacheId, boolean multiProcess) {
        // The lock and compareAndSet let only the first constructor in the process call
        // MMKV.initialize, and others wait for it before any instance is opened.
        synchronized (initialized) {
            if (initialized.compareAndSet(false, true)) {
                // Passing the application context keeps MMKV from holding the caller's
                // shorter-lived context.
                String rootDir = MMKV.initialize(context.getApplicationContext());
                Timber.d("MMKV initialized and rootDir is: %s", rootDir);
            }
        }
        this.mmkv = MMKV.mmkvWithID(cacheId, multiProcess ? MMKV.MULTI_PROCESS_MODE : MMKV.SINGLE_PROCESS_MODE);
    }

    @Override
    public void clear() {
        // Empties only the MMKV instance opened for this cacheId.
        mmkv.clear();
    }

    @Nullable
    @Override
    public String getRawString(@NonNull String key) {
        try {
            return mmkv.decodeString(key);
        } catch (Error e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        // Preset to defaultValue so that a caught Error returns the default; getInt and getLong
        // follow the same pattern.
        boolean value = defaultValue;
        try {
            value = mmkv.decodeBool(key, defaultValue);
        } catch (Error e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public int getInt(@NonNull String key, int defaultValue) {
        int value = defaultValue;
        try {
            value = mmkv.decodeInt(key, defaultValue);
        } catch (Error e) {
            e.printStackTrace();
        }
        return value;
    }

    @Override
    public long getLong(@NonNull String key, long defaultValue) {
        long value = defaultValue;
        try {
            value = mmkv.decodeLong(key, defaultValue);
        } catch (Error e) {
            e.printStackTrace();
        }
        return value;
    }

    @NonNull
    @Override
    public String getString(@NonNull String key, @NonNull String defaultValue) {
        // Starts as null so that both a caught Error and a null from MMKV fall back to
        // defaultValue, keeping the NonNull contract.
        String value = null;
        try {
            value = mmkv.decodeString(key, defaultValue);
        } catch (Error e) {
            e.printStackTrace();
        }
        return value != null ? value : defaultValue;
    }

    @Override
    public void putBoolean(@NonNull String key, boolean value) {
        try {
            // The encode overload is picked by the static type of value, so boolean, int and long
            // values are stored as MMKV's matching types.
            mmkv.encode(key, value);
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    @Override
    public void putInt(@NonNull String key, int value) {
        try {
            mmkv.encode(key, value);
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    @Override
    public void putLong(@NonNull String key, long value) {
        try {
            mmkv.encode(key, value);
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    @Override
    public void putString(@NonNull String key, @Nullable String value) {
        try {
            // A null value deletes the key instead of being encoded, so a later getString returns
            // its default.
            if (value == null) {
                remove(key);
            } else {
                mmkv.encode(key, value);
            }
        } catch (Error e) {
            e.printStackTrace();
        }
    }

    @Override
    public void remove(@NonNull String key) {
        try {
            mmkv.removeValueForKey(key);
        } catch (Error e) {
            e.printStackTrace();
        }
    }
}
