/*
 * Declares the five group type codes, 0 to 4, as constants that Java code reaches through the
 * MediaSelectTagKt class.
 */
@file:JvmName("MediaSelectTagKt")

package com.bilibili.boxing.model.entity

const val MEDIA_SELECT_TAG_GROUP_TYPE_PHOTO_0 = 0
const val MEDIA_SELECT_TAG_GROUP_TYPE_VIDEO_1 = 1
const val MEDIA_SELECT_TAG_GROUP_TYPE_PHOTO_AND_VIDEO_2 = 2
const val MEDIA_SELECT_TAG_GROUP_TYPE_ALBUM_3 = 3
const val MEDIA_SELECT_TAG_GROUP_TYPE_ARICLE_4 = 4
