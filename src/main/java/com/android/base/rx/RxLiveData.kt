package com.android.base.rx

import androidx.lifecycle.MutableLiveData
import com.android.base.data.Resource
import io.reactivex.Completable
import io.reactivex.disposables.Disposable

object RxLiveData {

    /** Runs [completable] and posts its state to [data]: loading, then success or the error. */
    @JvmStatic
    fun subscribeWithLiveData(completable: Completable, data: MutableLiveData<Resource<Any>>): Disposable {
        data.postValue(Resource.loading())
        return completable.subscribe({ data.postValue(Resource.success(null)) }, { data.postValue(Resource.error(it)) })
    }
}
