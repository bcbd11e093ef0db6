/*
 * Rx success consumer for sending. It casts the emission to IndexedObserver and passes orElse's
 * result to the callback, with MessageData() as the fallback; any other emission type fails the
 * cast.
 */
package cn.garbevel.bxtapp.aichat.presentation

import cn.garbevel.bxtapp.aichat.data.MessageData

import data.base.rx.result.model.optional.IndexedObserver

import io.reactivex.functions.Consumer

internal class SendMsgSuccessConsumer<T>(private val function: (MessageData) -> Unit) :
    Consumer<T> {
    override fun accept(t: T) {
        function(
            (t as IndexedObserver<MessageData>)
                .orElse(MessageData())
        )
    }
}
