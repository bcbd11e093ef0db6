package cn.garbevel.bxtapp.aichat.presentation

import cn.garbevel.bxtapp.data.model.ConfigData

import com.android.sdk.cache.k

/**
 * Passed when getTitleOfTy reads "common_config" to get assistant titles as ConfigData.
 */
class ConfigTitleTypeToken : k<ConfigData>()
