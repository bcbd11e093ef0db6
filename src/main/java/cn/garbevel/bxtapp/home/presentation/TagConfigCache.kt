/*
 * Gson TypeToken subclass that keeps ConfigData's full type available at runtime.
 */
package cn.garbevel.bxtapp.home.presentation

import cn.garbevel.bxtapp.data.model.ConfigData

import com.google.gson.reflect.TypeToken

class TagConfigCache : TypeToken<ConfigData>()
