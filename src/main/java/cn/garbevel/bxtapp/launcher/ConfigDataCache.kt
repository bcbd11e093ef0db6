package cn.garbevel.bxtapp.launcher

import cn.garbevel.bxtapp.data.model.ConfigData
import com.android.sdk.cache.k

/**
 * ConfigData 类型的缓存声明
 */
class ConfigDataCache : k<ConfigData>()
