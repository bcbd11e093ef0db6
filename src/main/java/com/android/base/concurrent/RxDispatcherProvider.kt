/*
 * Turns RxJava's io and computation schedulers into coroutine dispatchers, so coroutines and Rx
 * streams share those thread pools, while UI work uses Dispatchers.Main.
 */
package com.android.base.concurrent

import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.rx2.SchedulerCoroutineDispatcher
import kotlinx.coroutines.rx2.asCoroutineDispatcher

internal class RxDispatcherProvider : DispatcherProvider {

    /**
     * Built on first use and then reused, so repeated calls return the same dispatcher.
     */
    private val ioDispatcher: SchedulerCoroutineDispatcher by lazy { Schedulers.io().asCoroutineDispatcher() }

    private val computationDispatcher: SchedulerCoroutineDispatcher by lazy { Schedulers.computation().asCoroutineDispatcher() }

    override fun io(): CoroutineDispatcher = ioDispatcher

    override fun computation(): CoroutineDispatcher = computationDispatcher

    override fun ui(): CoroutineDispatcher = Dispatchers.Main
}
