/*
 * Retrofit interface for four POST endpoints, each returning a Flowable of HttpResult, with Unit
 * where no payload is read; AppRepository unwraps these results.
 */
package com.app.base.data.app

import com.app.base.data.api.HttpResult
import com.app.base.data.models.CheckAudit
import com.app.base.data.models.Device
import com.app.base.data.models.Token
import io.reactivex.Flowable
import kotlin.Unit
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Without this, Kotlin emits Map<String, ? extends Object> for the map bodies, and Retrofit
 * rejects wildcard parameter types.
 */
@JvmSuppressWildcards
interface AppApi {
    @POST("group/v1/user/auth/logout")
    fun logout(@Body device: Device): Flowable<HttpResult<Unit>>

    @POST("group/v1/msg/notification/device/add")
    fun uploadPushDevice(@Body device: Device): Flowable<HttpResult<Unit>>

    @POST("group/v1/config/app/audit/check")
    fun checkAudit(@Body params: Map<String, Any>): Flowable<HttpResult<CheckAudit>>

    @POST("group/v1/user/refreshInfo")
    fun refreshToken(@Body params: Map<String, Any>): Flowable<HttpResult<Token>>
}
