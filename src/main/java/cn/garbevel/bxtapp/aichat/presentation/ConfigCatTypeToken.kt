/*
 * Gson type token for reading ConfigData when loading chat categories.
 */
package cn.garbevel.bxtapp.aichat.presentation

import cn.garbevel.bxtapp.data.model.ConfigData

import com.google.gson.reflect.TypeToken

class ConfigCatTypeToken : TypeToken<ConfigData>()
