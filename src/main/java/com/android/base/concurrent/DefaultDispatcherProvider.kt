/*
 * Maps each role to the standard coroutine dispatcher: IO for blocking I/O, Default for CPU work,
 * and Main for the UI thread.
 */
package com.android.base.concurrent

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal class DefaultDispatcherProvider : DispatcherProvider {

    override fun io(): CoroutineDispatcher = Dispatchers.IO

    override fun computation(): CoroutineDispatcher = Dispatchers.Default

    override fun ui(): CoroutineDispatcher = Dispatchers.Main
}
