package cn.garbevel.bxtapp.aichat.presentation

import cn.garbevel.bxtapp.data.model.ConfigData

import com.android.sdk.cache.k

/**
 * Passed when getBXTConfigMsg reads "common_config" to get the category list as ConfigData.
 */
class ConfigCatTypeToken : k<ConfigData>()
