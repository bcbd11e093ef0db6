/*
 * Parcelable send payload holding the prompt, limit and seq, plus an optional template that can be
 * set after construction.
 */
package cn.garbevel.bxtapp.aichat.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class AIChatSendData(
    val limit: Int,
    val prompt: String,
    val seq: Int,
    var template: TemplateData? = null,
) : Parcelable
