package com.app.base.card.data

/**
 * Every field has a default, so an empty instance is valid. Only title is read-only.
 */
data class AlbumCardData(
    val title: String = "",
    var coverUrl: String = "",  // 封面
    var videoUrl: String = "",  // 视频地址
    var du: Int = 0,  // 视频时长
    var videoWidth: Int = 0,  // 视频宽度
    var videoHeight: Int = 0, // 视频高度
)
