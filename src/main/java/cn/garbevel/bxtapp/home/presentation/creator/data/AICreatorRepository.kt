/*
 * Wraps AICreatorAPi for use from screens. Each method builds the request body, calls the matching
 * endpoint and passes its Flowable<HttpResult<T>> through optionalExtractor, so callers receive a
 * Flowable<IndexedObserver<T>>. The repository keeps no state of its own. Because of
 * @ActivityScoped, Hilt gives each activity component one shared instance, and the API is injected
 * through the constructor.
 */
package cn.garbevel.bxtapp.home.presentation.creator.data

import cn.garbevel.bxtapp.data.model.CardDataList
import cn.garbevel.library.net.rxjava.optionalExtractor
import com.app.base.data.QS_360X
import data.base.rx.result.model.optional.IndexedObserver
import dagger.hilt.android.scopes.ActivityScoped
import io.reactivex.Flowable
import javax.inject.Inject

/**
 * Package: cn.garbevel.bxtapp.home.presentation.creator.data
 * Description: 仓库
 */
@ActivityScoped
class AICreatorRepository @Inject constructor(private val aiCreatorApi: AICreatorAPi) {

    fun delDrawResources(ids: List<String>): Flowable<IndexedObserver<Any>> {
        // toMutableList copies the ids, so the request holds its own list rather than the
        // caller's.
        return aiCreatorApi.delDrawResources(DelAIDrawRequest(ids.toMutableList())).optionalExtractor()
    }

    fun deleteArticle(ids: List<String>): Flowable<IndexedObserver<Any>> {
        return aiCreatorApi.deleteArticle(DelArticleRequest(ids.toMutableList())).optionalExtractor()
    }

    fun getCreationByKey(key: String): Flowable<IndexedObserver<ArticleConfigData>> {
        return aiCreatorApi.getCreationByKey(mapOf("key" to key)).optionalExtractor()
    }

    fun listArticle(request: AIRecordListRequest): Flowable<IndexedObserver<ArticleListData>> {
        return aiCreatorApi.listArticle(request).optionalExtractor()
    }

    fun listCreation(tag: String): Flowable<IndexedObserver<CardDataList>> {
        // Always asks for one page of at most 50 cards from an empty cursor. A tag "x" sends
        // tag=x, limit=50 and an empty cursor, and no later cursor is ever passed.
        return aiCreatorApi.listCreation(mapOf("tag" to tag, "limit" to 50, "cursor" to "")).optionalExtractor()
    }

    fun aiDrawImage(request: AIDrawImageRequest): Flowable<IndexedObserver<AIDrawImageData>> {
        return aiCreatorApi.aiDrawImage(request).optionalExtractor()
    }

    fun listAIDrawingImage(id: String): Flowable<IndexedObserver<AIDrawImageData>> {
        // The id goes in as prompt_id, and Qs always carries the QS_360X constant unchanged.
        val params = mapOf("prompt_id" to id, "Qs" to QS_360X)
        return aiCreatorApi.listDrawingImg(params).optionalExtractor()
    }

    fun loadAIDrawList(request: AIRecordListRequest): Flowable<IndexedObserver<AIDrawImageListData>> {
        return aiCreatorApi.loadAIDrawList(request).optionalExtractor()
    }

}
