/*
 * Wraps a list of CardData items and an error string, extending PagingBase.
 */
package cn.garbevel.bxtapp.data.model

import android.os.Parcelable
import com.app.base.data.api.PagingBase
import kotlinx.android.parcel.Parcelize

/**
 * Parcelize writes only items and error, so state held in PagingBase is not included.
 */
@Parcelize
data class CardDataList(
    val items: List<CardData> = listOf(),
    val error: String = ""
) : PagingBase(), Parcelable
