package com.android.base.app.aac

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * Named channels between screens: every caller asking for the same name gets the same LiveData,
 * so a value posted on a channel reaches all of its observers (those that subscribed before it).
 */
open class LiveBus {

    private val channels = HashMap<String, MutableLiveData<Any?>>()

    @Suppress("UNCHECKED_CAST")
    fun <T> channel(name: String?): MutableLiveData<T> = synchronized(channels) {
        channels.getOrPut(name ?: "") { Channel() } as MutableLiveData<T>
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

    /**
     * An event channel: it keeps its last value (value reads it), but an observer gets only the
     * values set after it subscribed, never one left from before.
     */
    class Channel<T> : MutableLiveData<T>() {
        private var version = 0

        override fun setValue(value: T?) {
            version++
            super.setValue(value)
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            val since = version
            super.observe(owner, Observer<T> { if (version > since) observer.onChanged(it) })
        }
    }
}
