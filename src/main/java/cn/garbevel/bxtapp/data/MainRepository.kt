/*
 * Activity-scoped layer that turns simple typed arguments into MainApi request bodies. It fixes
 * the JSON keys, such as action, oa_id, ty, out_trade_no and vip_type, so callers never build maps
 * themselves. Every method passes the Flowable<HttpResult<T>> from MainApi through
 * optionalExtractor to expose Flowable<IndexedObserver<T>>. No method subscribes to the stream, so
 * callers own subscription, threading and disposal.
 */
package cn.garbevel.bxtapp.data

import cn.garbevel.bxtapp.data.model.ConfigData
import cn.garbevel.bxtapp.data.model.EmptyRequest
import cn.garbevel.bxtapp.data.model.LoginRequest
import cn.garbevel.bxtapp.data.model.LoginResponseData
import cn.garbevel.bxtapp.data.model.SearchResultData
import cn.garbevel.bxtapp.data.model.TagList
import cn.garbevel.bxtapp.data.model.WxPayInfo
import cn.garbevel.library.net.rxjava.optionalExtractor
import com.app.base.data.api.SimpleResponse
import com.app.base.data.models.OrderInfo
import com.app.base.data.models.User
import data.base.rx.result.model.optional.IndexedObserver
import dagger.hilt.android.scopes.ActivityScoped
import io.reactivex.Flowable
import javax.inject.Inject

@ActivityScoped
class MainRepository @Inject constructor(private val mainApi: MainApi) {
    /**
     * The caller's map is forwarded unchanged, and its keys are not checked here.
     */
    fun accountLogin(params: Map<String, Any>): Flowable<IndexedObserver<LoginResponseData>> =
        mainApi.accountLogin(params).optionalExtractor()

    /**
     * Sends a body with the single field action.
     */
    fun actionLog(action: String): Flowable<IndexedObserver<Any>> =
        mainApi.actionLog(mapOf("action" to action)).optionalExtractor()

    /**
     * The argument is sent under the key oa_id.
     */
    fun accountGy(oaid: String): Flowable<IndexedObserver<Any>> =
        mainApi.accountGy(mapOf("oa_id" to oaid)).optionalExtractor()

    /**
     * The empty map becomes a request body with no fields.
     */
    fun getUser(): Flowable<IndexedObserver<User>> =
        mainApi.getUser(emptyMap()).optionalExtractor()

    /**
     * A named argument followed by a positional one is allowed here because both keep the declared
     * parameter order.
     */
    fun refreshToken(uid: String): Flowable<IndexedObserver<SimpleResponse>> =
        mainApi.refreshToken(request = EmptyRequest(), uid).optionalExtractor()

    fun wechatLogin(request: LoginRequest, uid: String): Flowable<IndexedObserver<LoginResponseData>> =
        mainApi.wechatLogin(request, uid).optionalExtractor()

    fun loadCommonConfig(): Flowable<IndexedObserver<ConfigData>> =
        mainApi.loadCommonConfig(EmptyRequest()).optionalExtractor()

    /**
     * The card type is sent under the short key ty.
     */
    fun sendCardClick(ty: Int): Flowable<IndexedObserver<Any>> =
        mainApi.cardClick(mapOf("ty" to ty)).optionalExtractor()

    /**
     * For itemSearch("tea") the body is cursor "", limit 50, keyword "tea", model 2. The cursor is
     * always empty and the limit is fixed, so each call asks for up to 50 results from the start.
     */
    fun itemSearch(keyword: String, model: Int = 2): Flowable<IndexedObserver<SearchResultData>> {
        val params = mapOf(
            "cursor" to "",
            "limit" to 50,
            "keyword" to keyword,
            "model" to model
        )
        return mainApi.itemSearch(params).optionalExtractor()
    }

    fun tagList(): Flowable<IndexedObserver<TagList>> =
        mainApi.tags(emptyMap()).optionalExtractor()

    /**
     * Looks up an order by its out_trade_no value.
     */
    fun queryOrder(outTradeNo: String): Flowable<IndexedObserver<OrderInfo>> =
        mainApi.queryOrder(mapOf("out_trade_no" to outTradeNo)).optionalExtractor()

    /**
     * The type argument is sent under the key vip_type.
     */
    fun pay(type: Int): Flowable<IndexedObserver<WxPayInfo>> =
        mainApi.pay(mapOf("vip_type" to type)).optionalExtractor()

    fun logOut(): Flowable<IndexedObserver<Any>> =
        mainApi.logout(emptyMap()).optionalExtractor()

    fun logOff(): Flowable<IndexedObserver<Any>> =
        mainApi.logOff(emptyMap()).optionalExtractor()
}
