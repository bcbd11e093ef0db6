/*
 * Shows a centred tip when a Resource carries an API error.
 */
package cn.garbevel.bxtapp.bindPhone.util

import cn.garbevel.library.net.exception.ApiErrorException
import com.android.base.data.Resource
import com.app.base.widget.dialog.BaseTipsManager

class Util {
    companion object {
        /**
         * 处理接口异常相关逻辑
         * [Resource.isError]且为[ApiErrorException]时提示错误信息
         */
        fun handleResource(any: Resource<*>) {
            // Successful resources, and errors of any type other than ApiErrorException, produce
            // no message.
            if (any.isError()) {
                val e = any.error()
                if (e is ApiErrorException) {
                    BaseTipsManager.showCenterMessage(e.message)
                }
            }
        }
    }
}
