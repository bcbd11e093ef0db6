package cn.garbevel.bxtapp.home.presentation.creator.data

import com.google.gson.annotations.SerializedName

/**
 * @description: 创作 - 文章类型model
 **/
data class ArticleTypeData(
    @SerializedName("word_limit")
    val limit: Int = 0,
    @SerializedName("word_limit_title")
    val title: String,
    @SerializedName("word_limit_placeholder")
    val placeholder: String,
    val verify: Boolean = false,
    val typeList: ArrayList<KeyWord> = arrayListOf(),
    val isNum: Boolean = false
)
