package cn.garbevel.bxtapp.home.presentation.creator.data

import cn.garbevel.bxtapp.data.model.CardDataList
import cn.garbevel.library.net.rxjava.optionalExtractor
import d.b.a.a.a.a.a
import dagger.hilt.android.scopes.ActivityScoped
import io.reactivex.h_2
import javax.inject.Inject

/**
 * Package: cn.garbevel.bxtapp.home.presentation.creator.data
 * Description: 仓库
 */
@ActivityScoped
class AICreatorRepository @Inject constructor(private val aiCreatorApi: AICreatorAPi) {

    /**
     * All ids go in one request. The list is passed on unchecked, so an empty list is sent as is.
     */
    fun delDrawResources(ids: List<String>): h_2<a<Any>> {
        return aiCreatorApi.delDrawResources(DelAIDrawRequest(ids)).optionalExtractor()
    }

    fun deleteArticle(ids: List<String>): h_2<a<Any>> {
        return aiCreatorApi.deleteArticle(DelArticleRequest(ids)).optionalExtractor()
    }

    fun getCreationByKey(key: String): h_2<a<ArticleConfigData>> {
        // Sends the body {"key": key}.
        return aiCreatorApi.getCreationByKey(mapOf("key" to key)).optionalExtractor()
    }

    fun listArticle(request: AIRecordListRequest): h_2<a<ArticleListData>> {
        return aiCreatorApi.listArticle(request).optionalExtractor()
    }

    fun listCreation(tag: String): h_2<a<CardDataList>> {
        // Limit is fixed at 50 and cursor is always sent as an empty string. Callers can choose
        // only the tag.
        return aiCreatorApi.listCreation(mapOf("tag" to tag, "limit" to 50, "cursor" to "")).optionalExtractor()
    }

    fun aiDrawImage(request: AIDrawImageRequest): h_2<a<AIDrawImageData>> {
        return aiCreatorApi.aiDrawImage(request).optionalExtractor()
    }

    fun listAIDrawingImage(id: String): h_2<a<AIDrawImageData>> {
        // "Qs" is the same fixed string on every call. Only prompt_id varies.
        val params = mapOf("prompt_id" to id, "Qs" to "imageMogr2/auto-orient/0/thumbnail/360x/format/jpg")
        return aiCreatorApi.listDrawingImg(params).optionalExtractor()
    }

    fun loadAIDrawList(request: AIRecordListRequest): h_2<a<AIDrawImageListData>> {
        return aiCreatorApi.loadAIDrawList(request).optionalExtractor()
    }

}
