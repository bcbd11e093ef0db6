/*
 * Hands out a builder whose build opens an MMKV-backed store for the chosen cache id in
 * single-process mode. When a crypto was set, build wraps that store in EncryptedCache so its
 * strings are encrypted.
 */
package com.android.sdk.cache;

import android.content.Context;

/**
 * 缓存工厂
 */
public class CacheFactory {

    /**
     * 创建builder
     *
     * @param context 应用上下文
     * @return CacheBuilder
     */
    public CacheBuilder createBuilder(Context context) {
        // 默认MmkvBuilder
        return new MmkvBuilder(context);
    }

    /**
     * Mmkv的builder
     */
    class MmkvBuilder extends CacheBuilder {

        MmkvBuilder(Context context) {
            super(context);
        }

        @Override
        public KeyValueStore build() {
            KeyValueStore cache = new MmkvCache(context, cacheId, false);
            return crypto != null ? new EncryptedCache(cache, crypto) : cache;
        }

    }

}
