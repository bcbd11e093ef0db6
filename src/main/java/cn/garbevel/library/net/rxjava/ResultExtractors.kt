package cn.garbevel.library.net.rxjava

import cn.garbevel.library.net.bean.Result
import cn.garbevel.library.net.callbacks.DataExtractor
import cn.garbevel.library.net.exception.ApiErrorException
import data.base.rx.result.model.optional.IndexedObserver
import io.reactivex.Flowable

/** A Result that is not a success becomes an ApiErrorException (code, msg type, message). */
private fun <R : Result<*>> R.checked(): R {
    if (!isSuccess) {
        throw ApiErrorException(code, msgType, message)
    }
    return this
}

@Suppress("UNCHECKED_CAST")
private fun <T> Flowable<out Result<*>>.extractWith(extractor: DataExtractor): Flowable<T> =
    map { extractor.getDataFromHttpResult(it.checked()) as T }

/** Passes successful Results on whole; others end the stream with an ApiErrorException. */
fun <R : Result<*>> Flowable<R>.resultChecker(): Flowable<R> = extractWith(RawResultExtractor.INSTANCE)

/** The data of a successful Result (which must hold data); others end with an ApiErrorException. */
fun <T> Flowable<out Result<T>>.resultExtractor(): Flowable<T> =
    extractWith<IndexedObserver<T>>(ResultDataExtractor.INSTANCE).map { it.get() }

/** The data of a successful Result, wrapped since it may be absent; others end with an ApiErrorException. */
fun <T> Flowable<out Result<T>>.optionalExtractor(): Flowable<IndexedObserver<T>> =
    extractWith(ResultDataExtractor.INSTANCE)
