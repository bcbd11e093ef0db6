/*
 * Gson type token for reading ConfigData when looking up category content.
 */
package cn.garbevel.bxtapp.aichat.presentation

import cn.garbevel.bxtapp.data.model.ConfigData

import com.google.gson.reflect.TypeToken

class ConfigContentTypeToken : TypeToken<ConfigData>()
