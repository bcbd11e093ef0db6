/*
 * Holds a tips header, a button label read from btn_label, and preset TagValue entries.
 */
package cn.garbevel.bxtapp.home.presentation.creator.data

import com.google.gson.annotations.SerializedName

data class TagTips(
    val name: String = "", // header name
    @SerializedName("btn_label")
    val label: String = "",
    val values: List<TagValue> = emptyList(),
)
