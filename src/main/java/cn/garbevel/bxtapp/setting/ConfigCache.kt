/*
 * Subclassing TypeToken keeps ConfigData's type so Gson can deserialize it.
 */
package cn.garbevel.bxtapp.setting

import cn.garbevel.bxtapp.data.model.ConfigData
import com.google.gson.reflect.TypeToken

class ConfigCache : TypeToken<ConfigData>()
