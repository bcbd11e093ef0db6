/*
 * Rx error consumer that ignores the error and passes a default MessageData() to the callback.
 */
package cn.garbevel.bxtapp.aichat.presentation

import cn.garbevel.bxtapp.aichat.data.MessageData

import io.reactivex.functions.Consumer

internal class LoadMsgErrorConsumer<T>(private val function: (MessageData) -> Unit) :
    Consumer<T> {
    override fun accept(t: T) = function(MessageData())
}
