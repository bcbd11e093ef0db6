/*
 * Maps each role to a stock RxJava scheduler; database work goes to Schedulers.single(), one
 * shared thread, so those tasks run serially in submission order.
 */
package com.android.base.concurrent

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class DefaultSchedulerProvider : SchedulerProvider {

    override fun io(): Scheduler = Schedulers.io()

    override fun computation(): Scheduler = Schedulers.computation()

    override fun database(): Scheduler = Schedulers.single()

    override fun ui(): Scheduler = AndroidSchedulers.mainThread()
}
