/*
 * Rx success consumer that casts the emission to IndexedObserver and passes orElse's result to the
 * callback, with a fresh SimpleResponse() as the fallback.
 */
package cn.garbevel.bxtapp.aichat.presentation

import com.app.base.data.api.SimpleResponse

import data.base.rx.result.model.optional.IndexedObserver

import io.reactivex.functions.Consumer

internal class DelMsgSuccessConsumer<T>(private val function: (SimpleResponse) -> Unit) :
    Consumer<T> {
    override fun accept(t: T) = function((t as IndexedObserver<SimpleResponse>)
        .orElse(SimpleResponse()))
}
