package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import cn.garbevel.bxtapp.data.model.ConfigData
import com.google.gson.reflect.TypeToken

// configData缓存类型
class ConfigDataRecordCache : TypeToken<ConfigData>()
