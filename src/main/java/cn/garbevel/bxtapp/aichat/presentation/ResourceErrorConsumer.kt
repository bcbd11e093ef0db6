/*
 * Shared error consumer that wraps any throwable in Resource.error and hands the result to
 * Util.showError.
 */
package cn.garbevel.bxtapp.aichat.presentation

import cn.garbevel.bxtapp.home.util.Util

import com.android.base.data.Resource

import io.reactivex.functions.Consumer

internal object ResourceErrorConsumer : Consumer<Throwable> {
    override fun accept(throwable: Throwable) = Util.showError(
        Resource.error<Any>(
            throwable
        )
    )
}
