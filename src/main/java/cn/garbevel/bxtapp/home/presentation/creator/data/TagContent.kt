/*
 * Describes one tag field parsed by Gson, with the keys row_key and word_limit mapped to camelCase
 * names.
 */
package cn.garbevel.bxtapp.home.presentation.creator.data

import com.google.gson.annotations.SerializedName

/**
 * When left unset, required is true and multi is false.
 */
data class TagContent(
    @SerializedName("row_key") val rowKey: Int = 0,
    val label: String = "",
    val tags: List<String> = listOf(),
    val default: String = "",
    val required: Boolean = true,
    val multi: Boolean = false,
    val placeholder: String = "",
    @SerializedName("word_limit") val wordLimit: Int = 0,
    val limit: Int = 0,
)
