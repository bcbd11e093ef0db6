package cn.garbevel.bxtapp.home

import cn.garbevel.bxtapp.data.model.ConfigData

import com.android.sdk.cache.CacheType

/**
 * Separate ConfigData cache entry; all behaviour comes from CacheType.
 */
class HomeConfigCache : CacheType<ConfigData>()
