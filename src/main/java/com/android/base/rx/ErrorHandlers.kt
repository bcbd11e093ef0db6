package com.android.base.rx

import io.reactivex.functions.Consumer
import timber.log.Timber

object ErrorHandlers {

    /** Logs the error of a stream that has nothing else to do with it. */
    @JvmField
    val ON_ERROR: Consumer<Throwable> = Consumer { Timber.e(it, "stream error") }
}
