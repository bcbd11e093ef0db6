/*
 * Parcelable article record; every field defaults to empty or zero, and only the selection flag
 * can change after construction.
 */
package cn.garbevel.bxtapp.home.presentation.creator.data

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ArticleData(
    val content: String = "",
    val ct: Long = 0,
    val id: String = "",
    val title: String = "",
    val seq: Int = 0, //创作要点位置
    val word_count: Int = 0,
    val tags: String = "",
    var selected: Boolean = false //是否被选中
) : Parcelable
