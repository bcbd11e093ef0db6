/*
 * Exposes one shared instance, created when getInstance first touches Holder, whose postEvent
 * pushes integer events into a private SingleLiveData.
 */
package com.app.base.common

import com.app.base.livedata.base.SingleLiveData

class SingleEventHub {
    private val events = SingleLiveData<Int>()

    fun postEvent(event: Int) {
        events.postValue(event)
    }

    companion object {
        @JvmStatic
        fun getInstance(): SingleEventHub = Holder.instance
    }

    // Lazily initialized holder for the shared instance
    private object Holder {
        val instance = SingleEventHub()
    }
}
