/*
 * Static helpers for the sync services: lazy reading of the auth header, Rx signals sent only to
 * still-subscribed subscribers, and running a block inside a TransactionManager transaction.
 */
package at.lanrotix.app.service.external

import at.lanrotix.app.persistence.TransactionManager
import at.lanrotix.app.util.data.Maybe

import rx.Observable
import rx.Single
import rx.Subscriber
import rx.functions.Action0

object SyncUtil {

    /**
     * Returns the current auth header as an Observable
     */
    @JvmStatic
    fun getAuthObservable(apiHeaderService: ApiHeaderService): Observable<Maybe<String>> {
        return getAuthSingle(apiHeaderService).toObservable()
    }

    /**
     * Returns the current auth header as a Single, read on subscription
     */
    @JvmStatic
    fun getAuthSingle(apiHeaderService: ApiHeaderService): Single<Maybe<String>> {
        // defer calls getHeader on each subscription, not when this method runs, so every
        // subscriber gets the header that is current at that moment.
        return Single.defer { Single.just(apiHeaderService.getHeader()) }
    }


    @JvmStatic
    fun <T> onNext(subscriber: Subscriber<in T>, value: T) {
        // Drops the signal if the subscriber has already unsubscribed; onComplete and onError
        // below use the same guard.
        if (!subscriber.isUnsubscribed) {
            subscriber.onNext(value)
        }
    }

    @JvmStatic
    fun <T> onComplete(subscriber: Subscriber<in T>) {
        if (!subscriber.isUnsubscribed) {
            subscriber.onCompleted()
        }
    }

    @JvmStatic
    fun <T> onError(subscriber: Subscriber<in T>, e: Throwable) {
        if (!subscriber.isUnsubscribed) {
            subscriber.onError(e)
        }
    }

    @JvmStatic
    fun <T> inTx(transactionManager: TransactionManager, action: () -> T): T {
        // setSuccessful runs only when action returns normally; end runs either way, and an
        // exception from action still reaches the caller.
        transactionManager.begin()
        try {
            val o: T = action()
            transactionManager.setSuccessful()
            return o
        } finally {
            transactionManager.end()
        }
    }

    @JvmStatic
    fun noopAction(): Action0 {
        return Action0 {}
    }
}
