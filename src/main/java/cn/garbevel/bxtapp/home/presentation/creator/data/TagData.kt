/*
 * Gson-parsed entry pairing a view_type string with its TagContent; isNum and isTag do exact
 * comparisons, so "input_text" matches neither.
 */
package cn.garbevel.bxtapp.home.presentation.creator.data

import com.google.gson.annotations.SerializedName

data class TagData(
    @SerializedName("view_type")
    val viewType: String = "tag",// 标签：tag
    // 输入内容  input_text 输入数字 input_number
    @SerializedName("data")
    val tagData: TagContent = TagContent()
) {
    // 是否是数字
    fun isNum() :Boolean = "input_number" == viewType
    fun isTag() :Boolean = "tag" == viewType
}
