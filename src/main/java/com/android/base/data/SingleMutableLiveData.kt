/*
 * Gates each observe callback behind a shared pending flag that setValue and postValue raise; the
 * first wrapped observer to receive the change clears it.
 */
package com.android.base.data

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 每次设置的值只分发给观察者一次
 */
open class SingleMutableLiveData<T> : MutableLiveData<T> {

    private val mPending = AtomicBoolean(false)

    constructor() : super()

    constructor(value: T) : super(value)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, object : Observer<T> {
            override fun onChanged(o: T) {
                // The flag is cleared atomically, so with two observers only the first one
                // notified gets the value, and an observer attached later does not get it
                // replayed.
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(o)
                }
            }
        })
    }

    override fun postValue(value: T) {
        mPending.set(true)
        super.postValue(value)
    }

    /**
     * Raises the flag without setting a new value, so the next dispatch passes through.
     */
    fun setPendvailable() {
        mPending.set(true)
    }

    override fun setValue(value: T?) {
        mPending.set(true)
        super.setValue(value)
    }
}
