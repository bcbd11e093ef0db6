/*
 * Stores the OkHttp Call of a started stream request on the fragment through setApiCall.
 */
package cn.garbevel.bxtapp.aichat.presentation

import okhttp3.Call

/**
 * sendStreamMag: 流式请求发起后记录当前 Call。
 */
class SendStreamCallStarted(
    private val fragment: AIChatFragment
) : (Call) -> Unit {

    override fun invoke(call: Call) {
        fragment.setApiCall(call)
    }
}
