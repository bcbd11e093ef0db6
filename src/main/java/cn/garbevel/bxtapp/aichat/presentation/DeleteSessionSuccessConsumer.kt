/*
 * Rx success consumer that ignores the emitted value and always passes true to the callback.
 */
package cn.garbevel.bxtapp.aichat.presentation

import io.reactivex.functions.Consumer

internal class DeleteSessionSuccessConsumer<T>(private val function: (Boolean) -> Unit) :
    Consumer<T> {
    override fun accept(t: T) {
        function(true)
    }
}
