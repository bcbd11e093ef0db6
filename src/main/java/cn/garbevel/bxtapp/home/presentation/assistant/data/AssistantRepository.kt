/*
 * Activity-scoped wrapper around AssistantApi that builds the request maps from plain arguments.
 * Each Flowable passes through optionalExtractor, and AssistantViewModel unwraps the result with
 * orElse.
 */
package cn.garbevel.bxtapp.home.presentation.assistant.data

import cn.garbevel.library.net.rxjava.optionalExtractor
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject

@ActivityScoped
class AssistantRepository @Inject constructor(private val assistantApi: AssistantApi) {

    fun addAssistant(title: String, assistant: String) = assistantApi.addAssistant(mapOf(Pair("title",title),Pair("assistant",assistant))).optionalExtractor()

    /**
     * The delete body carries only the number, under the key ty.
     */
    fun deleteAssistant(ty: Int) =assistantApi.deleteAssistant(mapOf(Pair("ty",ty))).optionalExtractor()
    fun listAssistantByTag(params:Map<String, Any>)=assistantApi.listAssistantByTag(params).optionalExtractor()
}
