/*
 * A LiveBus singleton whose channels carry Resource<Any> values, matched by a name that both
 * posters and observers use.
 */
package com.app.base.livedata.base

import androidx.lifecycle.LiveData
import com.android.base.app.aac.LiveBus
import com.android.base.data.Resource

object ResourceLiveBus : LiveBus() {

    fun observeResource(eventName: String?):LiveData<Resource<Any>> {
        return channel(eventName)
    }
    fun postResource(value: Resource<Any>,receiver: String) {
        channel<Resource<Any>>(receiver).postValue(value)
    }

}
