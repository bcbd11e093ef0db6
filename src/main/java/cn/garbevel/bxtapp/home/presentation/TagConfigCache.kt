package cn.garbevel.bxtapp.home.presentation

import cn.garbevel.bxtapp.data.model.ConfigData

import com.android.sdk.cache.CacheType

/**
 * Separate ConfigData cache entry; all behaviour comes from CacheType.
 */
class TagConfigCache : CacheType<ConfigData>()
