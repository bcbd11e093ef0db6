/*
 * Messages and latest_seq returned by loadMsg, with paging fields from PagingBase.
 */
package cn.garbevel.bxtapp.setting.customerservice.data

import com.app.base.data.api.PagingBase

data class CSMessageData(
    var latest_seq: Int = 0,
    var items: MutableList<CSMessage> = mutableListOf(),
    var errorCode: Int = 0,
) : PagingBase()
