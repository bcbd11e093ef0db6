/*
 * Parcelable prompt record holding ty, a title and template items, all defaulting to zero or
 * empty.
 */
package cn.garbevel.bxtapp.home.presentation.creator.data

import android.os.Parcelable

import cn.garbevel.bxtapp.aichat.data.ItemsData

import kotlinx.android.parcel.Parcelize

@Parcelize
data class ArticlePromptInfo(
    val ty: Int = 0,
    val title: String = "",
    val template: List<ItemsData> = listOf()
) : Parcelable
