package cn.garbevel.bxtapp.setting

import cn.garbevel.bxtapp.data.model.ConfigData
import com.android.sdk.cache.BaseCache

/**
 * Typed cache for ConfigData. All of its behaviour comes from BaseCache.
 */
class ConfigCache : BaseCache<ConfigData>()
