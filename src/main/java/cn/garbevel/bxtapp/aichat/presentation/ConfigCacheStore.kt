package cn.garbevel.bxtapp.aichat.presentation

import cn.garbevel.bxtapp.data.model.ConfigData

/**
 * Type token that keeps ConfigData's generic type for cache access.
 */
class ConfigCacheStore : com.android.sdk.cache.CacheTypeToken<ConfigData>()
