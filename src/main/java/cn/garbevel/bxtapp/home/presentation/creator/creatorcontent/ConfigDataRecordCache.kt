package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import cn.garbevel.bxtapp.data.model.ConfigData
import com.android.sdk.cache.CacheTypeToken

// configData缓存类型
class ConfigDataRecordCache : CacheTypeToken<ConfigData>()
