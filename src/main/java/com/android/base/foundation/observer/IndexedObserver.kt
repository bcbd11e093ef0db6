package com.android.base.foundation.observer

/**
 * Marks a holder of an indexed list of [T] whose changes are announced to the views showing it.
 */
interface IndexedObserver<T>
