/*
 * Subclasses Gson's TypeToken so the ConfigData type can be captured and handed to Gson.
 */
package cn.garbevel.bxtapp.home.presentation.creator

import cn.garbevel.bxtapp.data.model.ConfigData
import com.google.gson.reflect.TypeToken

class ConfigCache : TypeToken<ConfigData>(){

}
