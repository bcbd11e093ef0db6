package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import cn.garbevel.bxtapp.data.model.ConfigData
import com.google.gson.reflect.TypeToken

/**
 * Package: cn.garbevel.bxtapp.home.presentation.creator.creatorcontent
 * Description: configData缓存
 */
class ConfigDataCache2 : TypeToken<ConfigData>()
