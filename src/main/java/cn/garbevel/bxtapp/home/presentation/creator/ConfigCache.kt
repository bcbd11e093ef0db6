package cn.garbevel.bxtapp.home.presentation.creator

import cn.garbevel.bxtapp.data.model.ConfigData
import com.android.sdk.cache.CacheType

/**
 * Cache type for ConfigData; all behaviour comes from CacheType.
 */
class ConfigCache : CacheType<ConfigData>(){

}
