/*
 * Holds one media selection tag as a Parcelable data class. @Parcelize generates the Parcel write
 * and read code for the constructor properties, so a tag can be put into an Intent or Bundle. It
 * mixes read-only val properties with var ones that can change after construction.
 */
package com.bilibili.boxing.model.entity

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

/**
 * Every property has a default, so MediaSelectTag() gives empty strings, zeros and false. The
 * three String? properties start empty rather than null, but may later be set to null.
 */
@Parcelize
data class MediaSelectTag (val activityId: String = "",
                        val groupId : String = "",
                        val OwnerId: String  = "",
                        var type: Int = 0,
                        var skipType :Int = 0,
                        val activityTitle :String = "",
                        val reId :String = "",
                        val attribute:Int = 0,
                        // 发布分组类型
                        var groupType: Int = 0,
                        val tips :String = "",
                        var postId : String = "",
                        var pageName :String = "",
                        var isActivity : Boolean = false,
                        var produceId : String? = "",
                        var produceType : String? = "",
                        var publishFromPage: String? = "") : Parcelable
