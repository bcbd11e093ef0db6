/*
 * Retrofit declaration of the account, config, card, order and payment endpoints, and every one is
 * a POST. Each call returns an RxJava Flowable of HttpResult that wraps the typed payload. Most
 * calls take a free-form map as the request body, while refreshToken and wechatLogin also send the
 * uid as a header. @JvmSuppressWildcards keeps the map's value type free of wildcards in the Java
 * signature, which Retrofit needs to accept the parameter type.
 */
package cn.garbevel.bxtapp.data

import cn.garbevel.bxtapp.data.model.ConfigData
import cn.garbevel.bxtapp.data.model.EmptyRequest
import cn.garbevel.bxtapp.data.model.LoginRequest
import cn.garbevel.bxtapp.data.model.LoginResponseData
import cn.garbevel.bxtapp.data.model.SearchResultData
import cn.garbevel.bxtapp.data.model.TagList
import cn.garbevel.bxtapp.data.model.WxPayInfo
import com.app.base.data.api.HttpResult
import com.app.base.data.api.SimpleResponse
import com.app.base.data.models.OrderInfo
import com.app.base.data.models.User
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface MainApi {
    /**
     * Only this path starts with a slash, so Retrofit resolves it from the host root and drops any
     * path part of the base URL. All the other paths are relative and keep that part.
     */
    @POST("/account/login")
    fun accountLogin(@Body params: Map<String, @JvmSuppressWildcards Any?>): Flowable<HttpResult<LoginResponseData>>

    @POST("aimoss/action/log")
    fun actionLog(@Body params: Map<String, @JvmSuppressWildcards Any?>): Flowable<HttpResult<Any>>

    @POST("account/gy")
    fun accountGy(@Body params: Map<String, @JvmSuppressWildcards Any?>): Flowable<HttpResult<Any>>

    @POST("account/get")
    fun getUser(@Body params: Map<String, @JvmSuppressWildcards Any?>): Flowable<HttpResult<User>>

    /**
     * The uid travels as an HTTP header, and the body is an empty request object.
     */
    @POST("account/refresh")
    fun refreshToken(@Body request: EmptyRequest, @Header("uid") uid: String): Flowable<HttpResult<SimpleResponse>>

    /**
     * As with refreshToken, the uid goes in a header while the login data goes in the body.
     */
    @POST("account/wx_login")
    fun wechatLogin(@Body request: LoginRequest, @Header("uid") uid: String): Flowable<HttpResult<LoginResponseData>>

    /**
     * Takes a typed empty request rather than a map.
     */
    @POST("aimoss/cfg/list")
    fun loadCommonConfig(@Body request: EmptyRequest): Flowable<HttpResult<ConfigData>>

    @POST("aimoss/card/search")
    fun itemSearch(@Body params: Map<String, @JvmSuppressWildcards Any?>): Flowable<HttpResult<SearchResultData>>

    @POST("aimoss/card/click")
    fun cardClick(@Body params: Map<String, @JvmSuppressWildcards Any?>): Flowable<HttpResult<Any>>

    @POST("aimoss/card/tags")
    fun tags(@Body params: Map<String, @JvmSuppressWildcards Any?>): Flowable<HttpResult<TagList>>

    @POST("aimoss/order/query")
    fun queryOrder(@Body params: Map<String, @JvmSuppressWildcards Any?>): Flowable<HttpResult<OrderInfo>>

    @POST("aimoss/order/pay")
    fun pay(@Body params: Map<String, @JvmSuppressWildcards Any?>): Flowable<HttpResult<WxPayInfo>>

    /**
     * log_out and log_off are separate endpoints, and the repository sends an empty map to each.
     */
    @POST("account/log_out")
    fun logout(@Body params: Map<String, @JvmSuppressWildcards Any?>): Flowable<HttpResult<Any>>

    @POST("account/log_off")
    fun logOff(@Body params: Map<String, @JvmSuppressWildcards Any?>): Flowable<HttpResult<Any>>
}
