package cn.garbevel.bxtapp.aichat.presentation

import com.app.base.data.api.SimpleResponse

import d.b.a.a.a.a.a

import io.reactivex.functions.Consumer

/**
 * Casts each item to a<SimpleResponse> and passes on f's result, given a new SimpleResponse.
 */
internal class DelMsgSuccessConsumer<T>(private val function: (SimpleResponse) -> Unit) :
    Consumer<T> {
    override fun accept(t: T) = function((t as a<SimpleResponse>)
        .f(SimpleResponse()))
}
