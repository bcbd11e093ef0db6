/*
 * A MutableLiveData that hands each set or posted value to an observer at most once. A pending
 * flag is raised on every write and cleared by the first observer that runs, so stale values are
 * not replayed on re-subscription.
 */
package com.app.base.livedata.base

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveData<T> : MutableLiveData<T>() {
    private val mPending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        super.observe(owner, object : Observer<T> {
            override fun onChanged(t: T) {
                // compareAndSet clears the flag atomically. With several observers, only the first
                // one called gets the value. An observer that attaches later finds the flag false
                // and receives nothing.
                if (mPending.compareAndSet(true, false)) {
                    observer.onChanged(t)
                }
            }
        })
    }

    @MainThread
    override fun postValue(value: T) {
        mPending.set(true)
        super.postValue(value)
    }

    @MainThread
    override fun setValue(value: T?) {
        mPending.set(true)
        super.setValue(value)
    }
}
