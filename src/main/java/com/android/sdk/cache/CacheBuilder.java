package com.android.sdk.cache;

import android.content.Context;

/**
 * Builder缓存
 */
public abstract class CacheBuilder {
    /**
     * Optional; when null, the built store is unencrypted.
     */
    CacheCrypto crypto;
    Context context;
    /**
     * Has no default; MmkvBuilder passes it to MMKV unchanged, even when never set.
     */
    String cacheId;

    CacheBuilder(Context context) {
        this.context = context;
    }

    /**
     * 加密工具
     *
     * @param crypto CacheCrypto
     * @return CacheBuilder
     */
    public CacheBuilder setCrypto(CacheCrypto crypto) {
        this.crypto = crypto;
        return this;
    }

    /**
     * 设置ID
     *
     * @param cacheId id
     * @return CacheBuilder
     */
    public CacheBuilder setCacheId(String cacheId) {
        this.cacheId = cacheId;
        return this;
    }

    /**
     * 生成
     *
     * @return KeyValueStore
     */
    public abstract KeyValueStore build();

}
