/*
 * Timing pair for streamed chat display; @Parcelize generates its Parcelable implementation.
 */
package cn.garbevel.bxtapp.data.model

import kotlinx.android.parcel.Parcelize

import android.os.Parcelable

@Parcelize
data class ChatStreamConfig(
    val first_show_time_per_word: Int = 300,
    val other_show_time_per_word: Int = 130
) : Parcelable
