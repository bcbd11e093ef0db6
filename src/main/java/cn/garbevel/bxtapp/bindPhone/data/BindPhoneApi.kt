/*
 * Retrofit service in which every call is a POST with a body. Each returns a Flowable of
 * HttpResult carrying User, PhoneInfo, CheckBindPhoneResp, a country list, IsPhoneBind, or Unit
 * where there is no payload.
 */
package cn.garbevel.bxtapp.bindPhone.data

import com.app.base.data.api.HttpResult
import com.app.base.data.models.User
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.POST

interface BindPhoneApi {

    /**
     * With no leading slash, this path resolves under the base URL's path; the paths below start
     * at the host root.
     */
    @POST("account/get")
    fun getUser(@Body params: Map<String, @JvmSuppressWildcards Any>): Flowable<HttpResult<User>>

    @POST("/account/binding/bind_phone_with_um")
    fun bindPhoneByUMToken(@Body request: BindPhoneByUMTokenRequest): Flowable<HttpResult<PhoneInfo>>

    @POST("/account/binding/send_sms_code")
    fun sendVerificationCode(@Body request: SendVerificationRequest): Flowable<HttpResult<Unit>>

    @POST("/account/binding/bind_phone_with_sms_code")
    fun bindPhoneByVerificationCode(@Body request: BindByVerificationCodeRequest): Flowable<HttpResult<Unit>>
    @POST("/account/binding/check_old_bound_phone")
    fun checkBindPhone(@Body request: CheckBindPhoneRequest): Flowable<HttpResult<CheckBindPhoneResp>>

    @POST("/account/binding/get_country_code")
    fun getCountryCode(@Body request: EmptyRequest): Flowable<HttpResult<ArrayList<CountryList>>>

    @POST("/account/binding/has_bound_phone")
    fun isBindPhoneNum(@Body request: EmptyRequest): Flowable<HttpResult<IsPhoneBind>>
}
