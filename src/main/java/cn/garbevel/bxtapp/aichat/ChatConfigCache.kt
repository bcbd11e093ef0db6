package cn.garbevel.bxtapp.aichat

import cn.garbevel.bxtapp.data.model.ConfigData
import com.android.sdk.cache.TypeReference

/**
 * Subclass keeps the ConfigData? type argument for typed storage reads.
 */
class ChatConfigCache : TypeReference<ConfigData?>()
