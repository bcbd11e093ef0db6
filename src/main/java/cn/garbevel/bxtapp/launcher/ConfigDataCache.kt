package cn.garbevel.bxtapp.launcher

import cn.garbevel.bxtapp.data.model.ConfigData
import com.google.gson.reflect.TypeToken

/**
 * ConfigData 类型的缓存声明
 */
class ConfigDataCache : TypeToken<ConfigData>()
