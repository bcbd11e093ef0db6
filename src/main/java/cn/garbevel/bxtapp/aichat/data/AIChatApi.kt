/*
 * Retrofit endpoints for the AI chat feature that send, list and delete messages and clear a
 * conversation, each wrapped in a Flowable of HttpResult. The streaming send instead returns a raw
 * Call, whose event-stream body is read line by line rather than parsed.
 */
package cn.garbevel.bxtapp.aichat.data

import com.app.base.data.api.HttpResult
import com.app.base.data.api.SimpleResponse
import io.reactivex.Flowable
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Streaming

interface AIChatApi {

    @POST("aimoss/chat/send_msg")
    fun sendMsg(@Body request: AIChatSendPostRequest)
            : Flowable<HttpResult<MessageData>>

    @Streaming
    @Headers("Accept: text/event-stream", "Cache-control: no-cache")
    @POST("aimoss/chat/create_chat_stream")
    fun sendMsgStream(@Body request: AIChatSendPostRequest): Call<ResponseBody>

    @POST("aimoss/chat/list_msg")
    fun loadMsg(@Body request: AIChatLoadMsgPostRequest)
            : Flowable<HttpResult<MessageData>>

    @POST("/aimoss/chat/del_msg")
    fun delMsg(@Body request: AIChatDelMsgPostRequest)
            : Flowable<HttpResult<SimpleResponse>>

    /**
     * The body is a free-form map; JvmSuppressWildcards keeps the Any? value type usable by
     * Retrofit's reflection.
     */
    @POST("aimoss/conversations/delete")
    fun deleteSessionMessages(@Body params: Map<String, @JvmSuppressWildcards Any?>)
            : Flowable<HttpResult<Any>>
}
