/*
 * Gson model with two strings, read from snake_case JSON keys into camelCase properties.
 */
package cn.garbevel.bxtapp.data.model

import com.google.gson.annotations.SerializedName

data class AssistantCustom(
    @SerializedName("default_title") val defaultTitle: String = "",

    @SerializedName("default_assistant") val defaultAssistant: String = ""
)
