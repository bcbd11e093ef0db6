/*
 * Runs each MainRepository call the same way: it subscribes on the io scheduler, observes on the
 * main thread and passes the stream through RxViewModel's autoDispose. Each response is unwrapped
 * with orElse, so an empty response still gives the callback a default-constructed object.
 * Failures are handled per call. Login, pay and order calls post the error and never call resp.
 * Tag, user, search, logout and logoff calls call resp on both paths. refreshToken, accountGy,
 * sendCardClick and actionLog ignore both their results and their errors.
 */
package cn.garbevel.bxtapp.data

import androidx.hilt.lifecycle.ViewModelInject
import cn.garbevel.bxtapp.data.model.LoginRequest
import cn.garbevel.bxtapp.data.model.LoginResponseData
import cn.garbevel.bxtapp.data.model.SearchResultData
import cn.garbevel.bxtapp.data.model.TagList
import cn.garbevel.bxtapp.data.model.WxPayInfo
import cn.garbevel.library.net.utils.Util
import com.android.base.app.mvvm.RxViewModel
import com.android.base.data.Resource
import com.app.base.AppContext
import com.app.base.data.models.OrderInfo
import com.app.base.livedata.base.ResourceLiveBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The app's account, tag, order and config calls (MainRepository), shared by the login, home,
 * settings and subscription pages. Calls that take a page post their errors on ResourceLiveBus
 * under that page's name.
 */
class MainViewModel @ViewModelInject constructor(
    private val mainRepository: MainRepository
) : RxViewModel() {

    fun wechatLogin(page: String, code: String, resp: (LoginResponseData) -> Unit) {
        autoDispose(mainRepository.wechatLogin(LoginRequest(code = code), Util.getDevicesId()).onMain())
            .subscribe({ resp(it.orElse(LoginResponseData())) }, { postError(it, page) })
    }

    fun accountLogin(page: String, id: Int, resp: (LoginResponseData) -> Unit) {
        autoDispose(mainRepository.accountLogin(mapOf("id" to id)).onMain())
            .subscribe({ resp(it.orElse(LoginResponseData())) }, { postError(it, page) })
    }

    /** Loads the tag lists and stores them as tag_list_config for the tag pages. */
    fun getTagList(resp: () -> Unit = {}) {
        autoDispose(mainRepository.tagList().onMain())
            .subscribe({
                // An empty response stores an empty TagList over the previous config. On error the
                // stored config stays as it was, and resp still runs.
                AppContext.storageManager.stableStorage().put("tag_list_config", it.orElse(TagList()))
                resp()
            }, { resp() })
    }

    /** Refreshes the logged-in user, keeping the stored token and sk. */
    fun getUser(resp: () -> Unit = {}) {
        val dataSource = AppContext.appDataSource
        // Returns without calling resp, so a caller waiting on it gets no callback when nobody is
        // logged in.
        if (!dataSource.userLogined()) return
        autoDispose(mainRepository.getUser().onMain())
            .subscribe({
                it.orElse(null)?.let { user ->
                    val old = dataSource.user()
                    // sk and token are copied from the stored user, so saving the fetched user
                    // keeps them. An empty response saves nothing, but resp still runs.
                    user.sk = old.sk
                    user.token = old.token
                    dataSource.saveUser(user)
                }
                resp()
            }, { resp() })
    }

    fun refreshToken() {
        autoDispose(mainRepository.refreshToken(Util.getDevicesId()).onMain()).subscribe({}, {})
    }

    fun accountGy(oaid: String) {
        autoDispose(mainRepository.accountGy(oaid).onMain()).subscribe({}, {})
    }

    fun sendCardClick(ty: Int) {
        autoDispose(mainRepository.sendCardClick(ty).onMain()).subscribe({}, {})
    }

    fun actionLog(action: String) {
        autoDispose(mainRepository.actionLog(action).onMain()).subscribe({}, {})
    }

    fun itemSearch(keyword: String, model: Int, resp: (SearchResultData) -> Unit) {
        // An error yields an empty SearchResultData, so the caller cannot tell a failure from a
        // search with no results.
        autoDispose(mainRepository.itemSearch(keyword, model).onMain())
            .subscribe({ resp(it.orElse(SearchResultData())) }, { resp(SearchResultData()) })
    }

    fun logOut(resp: () -> Unit) {
        autoDispose(mainRepository.logOut().onMain()).subscribe({ resp() }, { resp() })
    }

    /** Deletes the account; [resp] gets whether the server accepted it. */
    fun logOff(resp: (Boolean) -> Unit) {
        // Success reports true whatever the response holds; only an error gives false.
        autoDispose(mainRepository.logOff().onMain()).subscribe({ resp(true) }, { resp(false) })
    }

    fun pay(page: String, type: Int, resp: (WxPayInfo) -> Unit) {
        autoDispose(mainRepository.pay(type).onMain())
            .subscribe({ resp(it.orElse(WxPayInfo())) }, { postError(it, page) })
    }

    fun queryOrder(page: String, outTradeNo: String, resp: (OrderInfo) -> Unit) {
        autoDispose(mainRepository.queryOrder(outTradeNo).onMain())
            .subscribe({ resp(it.orElse(OrderInfo())) }, { postError(it, page) })
    }

    /**
     * Work runs on the io scheduler and results arrive on the main thread, so callbacks may touch
     * views.
     */
    private fun <T> io.reactivex.Flowable<T>.onMain() =
        subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

    private fun postError(e: Throwable, page: String) {
        // Wraps the error as an error Resource keyed by page, so only observers of that page's key
        // receive it.
        ResourceLiveBus.postResource(Resource.error(e), page)
    }
}
