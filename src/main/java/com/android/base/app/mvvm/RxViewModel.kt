/*
 * A ViewModel that is also an AutoDispose ScopeProvider. Its scope is a CompletableSubject that
 * completes in onCleared, so each Rx stream routed through autoDispose is disposed when the
 * ViewModel is cleared. The overloads wrap the five Rx types with AutoDispose.autoDisposable, and
 * the extension forms call them.
 */
package com.android.base.app.mvvm

import androidx.lifecycle.ViewModel
import com.uber.autodispose.AutoDispose
import com.uber.autodispose.CompletableSubscribeProxy
import com.uber.autodispose.FlowableSubscribeProxy
import com.uber.autodispose.MaybeSubscribeProxy
import com.uber.autodispose.ObservableSubscribeProxy
import com.uber.autodispose.ScopeProvider
import com.uber.autodispose.SingleSubscribeProxy
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.CompletableSubject

/**
 * A ViewModel whose Rx subscriptions made through autoDispose end when the ViewModel is cleared.
 */
open class RxViewModel : ViewModel(), ScopeProvider {

    /**
     * A completed CompletableSubject replays its completion, so a subscription made after clearing
     * is ended at once.
     */
    private val cleared = CompletableSubject.create()

    override fun requestScope(): CompletableSource = cleared

    override fun onCleared() {
        super.onCleared()
        // Runs after super; completing the scope ends the subscriptions made through autoDispose.
        cleared.onComplete()
    }

    fun <T> autoDispose(source: Flowable<T>): FlowableSubscribeProxy<T> = source.`as`(AutoDispose.autoDisposable<T>(this))

    fun <T> autoDispose(source: Observable<T>): ObservableSubscribeProxy<T> = source.`as`(AutoDispose.autoDisposable<T>(this))

    fun <T> autoDispose(source: Single<T>): SingleSubscribeProxy<T> = source.`as`(AutoDispose.autoDisposable<T>(this))

    fun <T> autoDispose(source: Maybe<T>): MaybeSubscribeProxy<T> = source.`as`(AutoDispose.autoDisposable<T>(this))

    fun autoDispose(source: Completable): CompletableSubscribeProxy = source.`as`(AutoDispose.autoDisposable<Any>(this))

    /**
     * JvmName gives each extension its own JVM name, because otherwise it would compile to the
     * same signature as the member overload it calls.
     */
    @JvmName("autoDisposeFlowable")
    fun <T> Flowable<T>.autoDispose(): FlowableSubscribeProxy<T> = autoDispose(this)

    @JvmName("autoDisposeObservable")
    fun <T> Observable<T>.autoDispose(): ObservableSubscribeProxy<T> = autoDispose(this)

    @JvmName("autoDisposeSingle")
    fun <T> Single<T>.autoDispose(): SingleSubscribeProxy<T> = autoDispose(this)

    @JvmName("autoDisposeMaybe")
    fun <T> Maybe<T>.autoDispose(): MaybeSubscribeProxy<T> = autoDispose(this)

    @JvmName("autoDisposeCompletable")
    fun Completable.autoDispose(): CompletableSubscribeProxy = autoDispose(this)
}
