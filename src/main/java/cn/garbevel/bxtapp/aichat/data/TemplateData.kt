/*
 * Parcelable holder for a list of ItemsData, with Parcelize generating the parceling code.
 */
package cn.garbevel.bxtapp.aichat.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class TemplateData(
    val items: List<ItemsData>
) : Parcelable
