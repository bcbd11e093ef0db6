package com.app.base.widget.dialog

/** What a share reports to the statistics: the page, the group, the post and the media type. */
class ShareCollectData(
    val page: String,
    val gid: String,
    val postId: String,
    val activityId: String?,
    val mediaType: Int
)
