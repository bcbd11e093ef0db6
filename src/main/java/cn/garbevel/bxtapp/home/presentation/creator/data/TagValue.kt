/*
 * Pairs a row_key, defaulting to 1, with a value of any type.
 */
package cn.garbevel.bxtapp.home.presentation.creator.data

import com.google.gson.annotations.SerializedName

data class TagValue(
    @SerializedName("row_key") val rowKey: Int = 1, val value: Any
)
