/*
 * Wraps each BindPhoneApi call as an Rx stream. Calls that return data go through
 * optionalExtractor and yield Flowable<IndexedObserver<T>>. The two SMS calls go through
 * resultChecker and drop their items with ignoreElements, leaving a Completable that only
 * completes or errors. getUser sends an empty map, and getCountryCode and isBindPhoneNum each send
 * a new EmptyRequest.
 */
package cn.garbevel.bxtapp.bindPhone.data

import cn.garbevel.library.net.rxjava.optionalExtractor
import cn.garbevel.library.net.rxjava.resultChecker
import com.app.base.data.models.User
import data.base.rx.result.model.optional.IndexedObserver
import io.reactivex.Completable
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * The injected API is the only state, so each method builds a new request stream.
 */
class BindPhoneRepository @Inject constructor(
    private val bindPhoneApi: BindPhoneApi
) {
    /**
     * 获取用户信息
     */
    fun getUser(): Flowable<IndexedObserver<User>> = bindPhoneApi.getUser(emptyMap()).optionalExtractor()


    /**
     * 通过友盟返回的登录token绑定手机号
     */
    fun bindPhoneByUMToken(request: BindPhoneByUMTokenRequest): Flowable<IndexedObserver<PhoneInfo>> = bindPhoneApi.bindPhoneByUMToken(request).optionalExtractor()

    /**
     * 发送验证码
     */
    fun sendVerificationCode(request: SendVerificationRequest): Completable = bindPhoneApi.sendVerificationCode(request).resultChecker().doOnNext { }.ignoreElements()

    /**
     * 通过验证码绑定手机号
     */
    fun bindPhoneByVerificationCode(request: BindByVerificationCodeRequest): Completable = bindPhoneApi.bindPhoneByVerificationCode(request).resultChecker().doOnNext { }.ignoreElements()

    /**
     * 旧手机号信息检查
     */
    fun checkBindPhone(request: CheckBindPhoneRequest): Flowable<IndexedObserver<CheckBindPhoneResp>> = bindPhoneApi.checkBindPhone(request).optionalExtractor()

    /**
     * 国际化区号信息
     */
    fun getCountryCode(): Flowable<IndexedObserver<ArrayList<CountryList>>> = bindPhoneApi.getCountryCode(EmptyRequest()).optionalExtractor()

    /**
     * 判断是否绑定手机号
     */
    fun isBindPhoneNum(): Flowable<IndexedObserver<IsPhoneBind>> = bindPhoneApi.isBindPhoneNum(EmptyRequest()).optionalExtractor()
}
