/*
 * Parcelable event holding a group ID and an owner ID; @Parcelize generates the Parcel code for
 * it.
 */
package com.app.base.common

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class GroupOwnerChangedEvent(
    val GroupId: String = "",
    val OwnerId: String = "",
) : Parcelable {

    override fun toString() = "GroupOwnerChangedEvent(GroupId=$GroupId, OwnerId=$OwnerId)"
}
