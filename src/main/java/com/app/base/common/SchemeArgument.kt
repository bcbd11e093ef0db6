/*
 * Groups string and integer arguments into one Parcelable value; every field defaults to an empty
 * string or 0, so callers can set any subset by name.
 */
package com.app.base.common

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SchemeArgument(
    val groupId: String = "",
    val postId: String = "",
    val toPage: Int = 0,
    val activityId: String = "",
    val BZGroupType: Int = 0,
    val sourceUrl: String = "",
    val inviteUserId: String = "",
    val tagId: String = "",
    val tagName: String = "",
    val platform: String = "",
    val userId: String = "",
    val hurl: String = "",
    val userName: String = "",
) : Parcelable {

    /**
     * Prints all thirteen properties in declaration order; a property added later is not printed
     * unless it is also added here.
     */
    override fun toString() =
        "SchemeArgument(" +
                "groupId=$groupId, " +
                "postId=$postId, " +
                "toPage=$toPage, " +
                "activityId=$activityId, " +
                "BZGroupType=$BZGroupType, " +
                "sourceUrl=$sourceUrl, " +
                "inviteUserId=$inviteUserId, " +
                "tagId=$tagId, " +
                "tagName=$tagName, " +
                "platform=$platform, " +
                "userId=$userId, " +
                "hurl=$hurl, " +
                "userName=$userName)"
}
