package com.app.base.data.api

import cn.garbevel.library.net.bean.Result
import com.google.gson.annotations.SerializedName

/**
 * The server's envelope: `{"ret": code, "msg": message, "msg_type": how to show an error, "data": …}`.
 * ret 1 is success.
 */
class HttpResult<T>(
    @SerializedName("ret") private val code: Int = 0,
    @SerializedName("msg") private val message: String? = null,
    @SerializedName("msg_type") private val msgType: Int = 0,
    @SerializedName("data") private val data: T? = null
) : Result<T> {

    override fun getCode(): Int = code

    override fun getMessage(): String? = message

    override fun getMsgType(): Int = msgType

    override fun getData(): T? = data

    override fun isSuccess(): Boolean = code == ApiHelper.CODE_SUCCESS
}
