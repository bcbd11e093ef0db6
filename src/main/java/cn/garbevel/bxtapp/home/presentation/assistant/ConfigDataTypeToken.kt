package cn.garbevel.bxtapp.home.presentation.assistant

import cn.garbevel.bxtapp.data.model.ConfigData
import com.google.gson.reflect.TypeToken

// Captures the generic ConfigData type for reading the stored config
class ConfigDataTypeToken : TypeToken<ConfigData>()
