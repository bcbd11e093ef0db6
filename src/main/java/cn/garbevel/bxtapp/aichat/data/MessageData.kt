/*
 * Holds a page of messages plus latest_seq and error fields, on top of PagingBase.
 */
package cn.garbevel.bxtapp.aichat.data

import com.app.base.data.api.PagingBase

data class MessageData(
    var latest_seq: Int = 0,
    var items: MutableList<Message> = mutableListOf(),
    var errorCode: Int = 0,
    var errorMsg: String = "",
) : PagingBase()
