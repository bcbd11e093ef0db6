package cn.garbevel.bxtapp.home.presentation.assistant

import cn.garbevel.bxtapp.data.model.ConfigData
import com.android.sdk.cache.TypeFlag

// Captures the generic ConfigData type for cache lookups
class ConfigDataCache :TypeFlag<ConfigData>()
