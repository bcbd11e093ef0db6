/*
 * Passes requests to CustomerServiceApi and runs each returned Flowable through optionalExtractor
 * before handing it to callers.
 */
package cn.garbevel.bxtapp.setting.customerservice.data

import cn.garbevel.library.net.rxjava.optionalExtractor
import dagger.hilt.android.scopes.ActivityScoped
import javax.inject.Inject

/**
 * Hilt gives one instance per activity component, so injections within one activity share it.
 */
@ActivityScoped
class CustomerServiceRepository @Inject constructor(
    private val chatApi: CustomerServiceApi,
) {
    /**
     * The request object goes to the API unchanged.
     */
    fun loadMsg(request: CSChatLoadMsgPostRequest) = chatApi.loadMsg(request).optionalExtractor()
    fun sendMsg(request: CSChatSendMsgPostRequest) = chatApi.sendMsg(request).optionalExtractor()
}
