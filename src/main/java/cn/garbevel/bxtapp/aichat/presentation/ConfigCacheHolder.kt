/*
 * Gson TypeToken subclass that captures ConfigData as the target type for parsing.
 */
package cn.garbevel.bxtapp.aichat.presentation

import com.google.gson.reflect.TypeToken
import cn.garbevel.bxtapp.data.model.ConfigData

class ConfigCacheHolder : TypeToken<ConfigData>()
