/*
 * Subclasses TypeToken so Gson can read the nullable ConfigData type at runtime.
 */
package cn.garbevel.bxtapp.home.presentation.creator.creatorcontent

import cn.garbevel.bxtapp.data.model.ConfigData
import com.google.gson.reflect.TypeToken

class ConfigDataCache : TypeToken<ConfigData?>()
