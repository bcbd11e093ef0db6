/*
 * Serializable holder for a source uuid, page and position, with a string constant named for each
 * field.
 */
package com.android.base.data

import java.io.Serializable

/**
 * 页面间跳转传递的数据包裹
 */
class TransmitModel : Serializable {
    var uuid: String? = null
    var fromPage: String? = null
    var fromPosition: String? = null

    companion object {
        const val TRANSMIT_MODEL = "transmit_model"
        const val FROM_UUID = "from_uuid"
        const val FROM_PAGE = "from_page"
        const val FROM_POSITION = "from_position"
    }
}
