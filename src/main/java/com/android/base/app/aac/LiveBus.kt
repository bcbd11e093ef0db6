package com.android.base.app.aac

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData

/**
 * Named channels between screens: every caller asking for the same name gets the same LiveData,
 * so a value posted on a channel reaches all of its observers.
 */
open class LiveBus {

    private val channels = HashMap<String, MutableLiveData<Any?>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> channel(name: String?): MutableLiveData<T> = synchronized(channels) {
        channels.getOrPut(name ?: "") { MutableLiveData() } as MutableLiveData<T>
    }

    /**
     * Ties the channel to the owner: when the owner is destroyed the channel and its last value are
     * dropped, so a later screen does not receive them.
     */
    fun register(name: String?, owner: LifecycleOwner) {
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                synchronized(channels) { channels.remove(name ?: "") }
            }
        })
    }
}
