/*
 * Top-level send body pairing a ty value with its AIChatSendData, used by both send calls.
 */
package cn.garbevel.bxtapp.aichat.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIChatSendPostRequest(
    val ty: Int,
    val data: AIChatSendData,
) : Parcelable
