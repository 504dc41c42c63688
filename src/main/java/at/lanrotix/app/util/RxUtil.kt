package at.lanrotix.app.util

import rx.Observable
import rx.Subscriber

object RxUtil {

    /**
     * Zips multiple [Observable]s of the same type by waiting for every [Observable] to emit a value & then
     * combining these emissions. Items are zipped in the same order that the [Observable]s are passed
     * to this function. "zipping" the items them means that these values are packed into a [Collection]
     * & emitted downstream for processing.
     * Note that if **any** [Observable] terminates, this function will return an [Observable] that emits
     * an error (if any [Observable] emitted an error) or that simply terminates (if every [Observable] ends
     * through [Subscriber.onCompleted]).
     */
    @JvmStatic
    fun <T, R> zipSame(observables: Collection<Observable<T>>, combine: (Collection<T>) -> R): Observable<R> {
        // With no sources, combine still runs once on an empty list and its result is emitted.
        return if (observables.isEmpty())
            Observable.just(mutableListOf<T>()).map(combine)
        else
            Observable.zip(observables) { combine(it.map { it as T }) }
    }

    /**
     * Create a new [Subscriber] that does nothing. This can be useful when a consumer only cares about a
     * subset of the data produced by an [Observable].
     */
    @JvmStatic
    fun <T> nullSubscriber() = object : Subscriber<T>() {
        override fun onNext(t: T) {}
        override fun onCompleted() {}
        override fun onError(e: Throwable) {}
    }
}
