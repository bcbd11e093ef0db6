/*
 * Captures ConfigData as a Gson TypeToken subclass so the generic type survives erasure at
 * runtime.
 */
package cn.garbevel.bxtapp.home

import cn.garbevel.bxtapp.data.model.ConfigData

import com.google.gson.reflect.TypeToken

class HomeConfigCache : TypeToken<ConfigData>()
