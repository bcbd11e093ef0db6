/*
 * Carries a message's push fields between two user ids, and is Parcelable so it can be put in a
 * Bundle.
 */
package com.app.base.data.models

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class IMPushData(
    var fromUid: String = "",
    var toUid: String = "",
    var fromNickName: String = "",
    var seq: Int = 0,
    var clientMsgID: String = "",
    var conversationType: Int = 1,
    var sendTime: Long = 0
) : Parcelable
