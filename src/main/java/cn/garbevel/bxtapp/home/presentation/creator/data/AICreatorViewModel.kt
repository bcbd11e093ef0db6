/*
 * Exposes AI-creation requests (creation lists and configs, image drawing, drawing and article
 * records, and deletions) to the UI by running repository streams on the IO scheduler and
 * delivering results on the main thread to caller-supplied callbacks. Each call takes its own
 * subscription and shares no state with the others, so calls may run in any order. Failures take
 * one of three routes: an error resource posted to ResourceLiveBus under the caller's page name, a
 * fallback object passed to the callback, or a Boolean flag. When the repository result holds no
 * value, a default-constructed object is passed instead.
 */
package cn.garbevel.bxtapp.home.presentation.creator.data

import cn.garbevel.bxtapp.aichat.mapNullable
import androidx.hilt.lifecycle.ViewModelInject
import cn.garbevel.bxtapp.data.model.CardDataList
import cn.garbevel.library.net.exception.ApiErrorException
import com.android.base.app.mvvm.RxViewModel
import com.android.base.data.Resource
import com.app.base.AppContext
import com.app.base.data.app.AppDataSource
import com.app.base.livedata.base.ResourceLiveBus
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import retrofit2.HttpException

class AICreatorViewModel @ViewModelInject constructor(
    val appDataSource: AppDataSource,
    private val repository: AICreatorRepository
) : RxViewModel() {

    /**
     * On failure the callback is not invoked; the error only reaches observers of ResourceLiveBus
     * registered for pageName. getCreationByKey, listAIDrawingImage and listArticle route errors
     * the same way.
     */
    fun listCreation(
        pageName: String,
        tag: String,
        onResp: (CardDataList) -> Unit
    ) {
        repository.listCreation(tag)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose() // 自动Dispose创建的订阅
            .subscribe(Consumer {
                onResp(it.orElse(CardDataList()))
            }, Consumer { throwable ->
                ResourceLiveBus.postResource((Resource.error(throwable)), pageName)
            })

    }

    fun getCreationByKey(
        pageName: String,
        key: String,
        onResp: (ArticleConfigData) -> Unit
    ) {
        repository.getCreationByKey(key)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose() // 自动Dispose创建的订阅
            .subscribe(Consumer {
                onResp(it.orElse(ArticleConfigData()))
            }, Consumer { throwable ->
                ResourceLiveBus.postResource((Resource.error(throwable)), pageName)
            })

    }

    /**
     * Unlike the list methods, a failure still calls onResponse, with an AIDrawImageData that
     * carries error fields instead of image data.
     */
    fun aiDrawImage(
        limit: Int, prompt: String, size: String, ty: Int, onResponse: (AIDrawImageData) -> Unit
    ) {
        val aiDrawImageRequest = AIDrawImageRequest(
            limit, prompt, size, ty
        )
        repository.aiDrawImage(aiDrawImageRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose() // 自动Dispose创建的订阅
            .subscribe(Consumer {
                onResponse(it.orElse(AIDrawImageData()))
            }, Consumer {
                // The defaults of -1 and an empty message remain only if the throwable is neither
                // an ApiErrorException nor an HttpException.
                var errorCode = -1
                var errorMsg = ""
                (it as? ApiErrorException).mapNullable {
                    errorCode = code
                    errorMsg = message ?: ""
                }
                // An HTTP status replaces any code set above; a 500 response therefore yields
                // errorCode 500 with an empty message.
                if (it is HttpException) {
                    errorCode = it.code()
                }
                onResponse(AIDrawImageData(errorCode = errorCode, errorMsg = errorMsg))
            })

    }

    /**
     * Requests 50 records after the cursor. A failure is delivered as an empty
     * AIDrawImageListData, so the caller sees it exactly as it would an empty page.
     */
    fun loadAIDrawList(cursor: String, onResponse: (AIDrawImageListData) -> Unit) {
        val aiDrawingListRequest = AIRecordListRequest(cursor, 50)
        repository.loadAIDrawList(aiDrawingListRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose() // 自动Dispose创建的订阅
            .subscribe(Consumer {
                onResponse(it.orElse(AIDrawImageListData()))
            }, Consumer {
                onResponse(AIDrawImageListData())
            })

    }


    /**
     * Reads and writes the user held by AppContext's data source, not the injected appDataSource.
     */
    fun updateImgCount() {
        val user = AppContext.appDataSource.user()
        // The guard keeps the count from going below zero: 1 becomes 0 and is saved, while 0 is
        // left alone and nothing is saved.
        if (user.imgCount >= 1) {
            user.imgCount = user.imgCount - 1
            AppContext.appDataSource.saveUser(user)
        }
    }

    fun delDrawResources(ids: List<String>, onResponse: (Any) -> Unit) {
        repository.delDrawResources(ids)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose() // 自动Dispose创建的订阅
            .subscribe(Consumer {
                onResponse(it.orElse(Any()))
            }, Consumer {
                // A failure passes the throwable itself, so the callback can tell it apart from
                // success.
                onResponse(it)
            })
    }

    /**
     * The response body is ignored; only success or failure reaches the caller.
     */
    fun deleteArticle(ids: List<String>, onResponse: (Boolean) -> Unit) {
        repository.deleteArticle(ids)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose() // 自动Dispose创建的订阅
            .subscribe(Consumer {
                onResponse(true)
            }, Consumer {
                onResponse(false)
            })
    }

    fun listAIDrawingImage(pageName: String, id: String, onResponse: (AIDrawImageData) -> (Unit)) {
        repository.listAIDrawingImage(id)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose() // 自动Dispose创建的订阅
            .subscribe(Consumer {
                onResponse(it.orElse(AIDrawImageData()))
            }, Consumer {
                ResourceLiveBus.postResource((Resource.error(it)), pageName)
            })
    }

    fun listArticle(pageName: String, cursor: String, onResponse: (ArticleListData) -> (Unit)) {
        // Uses the same page size of 50 as loadAIDrawList.
        val listArticleRequest = AIRecordListRequest(cursor,50)
        repository.listArticle(listArticleRequest)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .autoDispose() // 自动Dispose创建的订阅
            .subscribe(Consumer {
                onResponse(it.orElse(ArticleListData()))
            }, Consumer {
                ResourceLiveBus.postResource((Resource.error(it)), pageName)
            })
    }
}
