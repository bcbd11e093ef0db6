/*
 * Entry points for obtaining providers; the dispatcher one returns the RxJava-backed
 * implementation.
 */
package com.android.base.concurrent

fun createSchedulerProvider(): SchedulerProvider = DefaultSchedulerProvider()

fun createDispatcherProvider(): DispatcherProvider = RxDispatcherProvider()
