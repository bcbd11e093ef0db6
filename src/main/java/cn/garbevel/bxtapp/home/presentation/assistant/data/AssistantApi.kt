/*
 * Retrofit declarations for the assistant endpoints. Each one POSTs a map as the request body and
 * returns a Flowable of HttpResult.
 */
package cn.garbevel.bxtapp.home.presentation.assistant.data

import cn.garbevel.bxtapp.data.model.CardData
import cn.garbevel.bxtapp.data.model.CardDataList
import com.app.base.data.api.HttpResult
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Stops Kotlin from emitting wildcard types such as Map<String, ? extends Object>, which Retrofit
 * rejects as parameter types.
 */
@JvmSuppressWildcards
interface AssistantApi {


    @POST("aimoss/card/assistant/add")
    fun addAssistant(@Body param: Map<String, Any>): Flowable<HttpResult<CardData>>

    @POST("aimoss/card/assistant/del")
    fun deleteAssistant(@Body param: Map<String, Any>): Flowable<HttpResult<Any>>

    @POST("aimoss/card/list_assistant_by_tag")
    fun listAssistantByTag(@Body param: Map<String, Any>):Flowable<HttpResult<CardDataList>>
}
