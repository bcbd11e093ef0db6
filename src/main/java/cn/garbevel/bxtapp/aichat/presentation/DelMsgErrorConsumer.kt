/*
 * Rx error consumer that ignores the error and passes SimpleResponse(false) to the callback.
 */
package cn.garbevel.bxtapp.aichat.presentation

import com.app.base.data.api.SimpleResponse

import io.reactivex.functions.Consumer

internal class DelMsgErrorConsumer<T>(private val function: (SimpleResponse) -> Unit) :
    Consumer<T> {
    override fun accept(t: T) = function(SimpleResponse(false))
}
