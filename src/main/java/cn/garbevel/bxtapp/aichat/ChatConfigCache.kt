/*
 * Gson type token that lets stable storage read back the cached nullable ConfigData.
 */
package cn.garbevel.bxtapp.aichat

import cn.garbevel.bxtapp.data.model.ConfigData
import com.google.gson.reflect.TypeToken

class ChatConfigCache : TypeToken<ConfigData?>()
