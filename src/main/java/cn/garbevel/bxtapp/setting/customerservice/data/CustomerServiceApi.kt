/*
 * Retrofit interface for the customer-service endpoints, used by CustomerServiceRepository. Each
 * method POSTs its request object as the body and returns a Flowable of HttpResult.
 */
package cn.garbevel.bxtapp.setting.customerservice.data

import com.app.base.data.api.HttpResult
import com.app.base.data.api.SimpleResponse
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.POST

interface CustomerServiceApi {
    /**
     * Relative path, resolved against the Retrofit base URL.
     */
    @POST("aimoss/customer/list_message")
    fun loadMsg(@Body request: CSChatLoadMsgPostRequest): Flowable<HttpResult<CSMessageData>>

    @POST("aimoss/customer/add_feedback")
    fun sendMsg(@Body request: CSChatSendMsgPostRequest): Flowable<HttpResult<SimpleResponse>>
}
