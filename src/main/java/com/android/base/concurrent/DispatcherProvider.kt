/*
 * Lets callers pick coroutine dispatchers by role, so implementations can be swapped.
 */
package com.android.base.concurrent

import kotlinx.coroutines.CoroutineDispatcher

interface DispatcherProvider {

    fun io(): CoroutineDispatcher

    fun computation(): CoroutineDispatcher

    fun ui(): CoroutineDispatcher
}
