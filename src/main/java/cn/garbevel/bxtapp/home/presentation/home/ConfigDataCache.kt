/*
 * Subclassing TypeToken captures the ConfigData type for reading stored config back.
 */
package cn.garbevel.bxtapp.home.presentation.home

import cn.garbevel.bxtapp.data.model.ConfigData
import com.google.gson.reflect.TypeToken

class ConfigDataCache : TypeToken<ConfigData>()
