/*
 * Pairs optional tips, which Gson reads from the JSON key tip, with a list of lines.
 */
package cn.garbevel.bxtapp.home.presentation.creator.data

import com.google.gson.annotations.SerializedName

data class ArticleConfigData(
    @SerializedName("tip") val tips: TagTips? = null,
    val lines: List<TagData> = emptyList()
)
