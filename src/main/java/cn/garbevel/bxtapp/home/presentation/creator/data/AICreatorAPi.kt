/*
 * Declares the Retrofit endpoints for AI creation: deleting drawn images and articles, fetching a
 * creation config by key, listing articles, cards by tag, drawn images and in-progress drawings,
 * and requesting a new drawing. Every call is a POST whose body is a typed request or a raw map,
 * and each returns an RxJava Flowable of HttpResult. @JvmSuppressWildcards makes Retrofit see
 * Map<String, Object> instead of a wildcard type.
 */
package cn.garbevel.bxtapp.home.presentation.creator.data

import cn.garbevel.bxtapp.data.model.CardDataList
import com.app.base.data.api.HttpResult
import io.reactivex.Flowable
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Package: cn.garbevel.bxtapp.home.presentation.creator.data
 * Description: AI创作相关api
 */
@JvmSuppressWildcards
interface AICreatorAPi {

    /**
     * 删除AI生图
     */
    @POST("aimoss/resource/del")
    fun delDrawResources(@Body request: DelAIDrawRequest): Flowable<HttpResult<Any>>

    /**
     * 删除文章
     */
    @POST("aimoss/chat/del_article")
    fun deleteArticle(@Body request: DelArticleRequest): Flowable<HttpResult<Any>>

    /**
     * The body map carries a single "key" entry, built by AICreatorRepository.getCreationByKey.
     */
    @POST("aimoss/cfg/get_creation")
    fun getCreationByKey(@Body params: Map<String, Any>): Flowable<HttpResult<ArticleConfigData>>

    //获取文章列表
    @POST("aimoss/chat/list_article")
    fun listArticle(@Body request: AIRecordListRequest): Flowable<HttpResult<ArticleListData>>

    /**
     * The body map holds tag, limit and cursor, built by AICreatorRepository.listCreation.
     */
    @POST("aimoss/card/list_creation_by_tag")
    fun listCreation(@Body params: Map<String, Any>): Flowable<HttpResult<CardDataList>>

    //AI生图
    @POST("aimoss/resource/draw_img")
    fun aiDrawImage(@Body request: AIDrawImageRequest): Flowable<HttpResult<AIDrawImageData>>

    /**
     * The body map holds prompt_id and Qs, built by AICreatorRepository.listAIDrawingImage.
     */
    @POST("aimoss/resource/list_drawing_img")
    fun listDrawingImg(@Body params: Map<String, Any>): Flowable<HttpResult<AIDrawImageData>>

    //获取生图列表
    @POST("aimoss/resource/list")
    fun loadAIDrawList(@Body request: AIRecordListRequest): Flowable<HttpResult<AIDrawImageListData>>

}
