/*
 * Gson type token for reading ConfigData when looking up chat titles.
 */
package cn.garbevel.bxtapp.aichat.presentation

import cn.garbevel.bxtapp.data.model.ConfigData

import com.google.gson.reflect.TypeToken

class ConfigTitleTypeToken : TypeToken<ConfigData>()
