/*
 * Runs one store checkout at a time across paid, restore, free and trial flows. A checkout starts
 * under a lock that records the current course, and the Observable each flow returns clears that
 * record when it completes or errors. The paid flow launches the in-app purchase through a
 * callback, then waits on a one-slot queue until onIapSuccess or onIapError hands over the result.
 * Callbacks that arrive while no checkout is active are dropped. Purchases are activated with the
 * store service and acknowledged afterwards when needed.
 */
package at.lanrotix.app.ui.parts.store

import at.lanrotix.app.entity.StoreCourse
import at.lanrotix.app.entity.course.CourseInfo
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.entity.ActivationError
import at.lanrotix.app.service.entity.PurchaseError
import at.lanrotix.app.service.external.ExternalCourseService
import at.lanrotix.app.service.external.StoreService
import at.lanrotix.app.ui.parts.store.exception.PlayStoreCheckoutException
import at.lanrotix.app.util.Logger
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.data.Either
import at.lanrotix.app.util.data.Maybe

import com.android.billingclient.api.Purchase

import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import java.util.concurrent.locks.ReentrantLock

import rx.Completable
import rx.Observable
import rx.Single
import rx.functions.Action1
import rx.functions.Func0

class CheckoutManager(private val externalCourseService: ExternalCourseService, private val storeService: StoreService, private val analytics: Analytics, private val startIapCheckout: Action1<String>, private val onStart: Action1<StoreCourse>, private val acknowledgePurchase: Function1<String, Completable>) {
    private val lock: ReentrantLock = ReentrantLock()
    /**
     * Present while a checkout runs; it is read and written only while holding lock, so starting,
     * ending and the IAP callbacks see one consistent value.
     */
    private var currentCheckout: Maybe<StoreCourse> = Maybe.absent()
    /**
     * Holds at most one pending IAP result; add throws IllegalStateException if a result is
     * already waiting and not yet taken.
     */
    private val iapResult: BlockingQueue<Either<Purchase, PlayStoreCheckoutException>> = ArrayBlockingQueue(1)

    /**
     * Clearing the active checkout here makes later IAP callbacks be ignored and lets a new
     * checkout begin.
     */
    fun onDetach() {
        this.lock.lock()
        try {
            this.currentCheckout = Maybe.absent<StoreCourse>()
        } finally {
            this.lock.unlock()
        }
    }

    /**
     * The check and the enqueue happen under the same lock as endCheckout and onDetach, so an
     * error is queued only while a checkout is active.
     */
    fun onIapError(errorCode: Int, message: String?) {
        lock.lock()
        try {
            if (currentCheckout.isPresent()) {
                logger.trace("Received failed IAP callback")
                iapResult.add(Either.right(PlayStoreCheckoutException(message, errorCode)))
            } else {
                logger.trace("Ignoring failed IAP callback because no checkout is active")
            }
        } finally {
            lock.unlock()
        }
    }

    /**
     * Mirrors onIapError but queues the purchase as a Left value for purchaseObservable to pick
     * up.
     */
    fun onIapSuccess(productId: String?, purchase: Purchase) {
        lock.lock()
        try {
            if (currentCheckout.isPresent()) {
                logger.trace("Received successful IAP callback")
                iapResult.add(Either.left(purchase))
            } else {
                logger.trace("Ignoring successful IAP callback because no checkout is active")
            }
        } finally {
            lock.unlock()
        }
    }

    /**
     * Returns absent if another checkout is active. Otherwise it takes the single purchase whose
     * skus contain productId. With zero or several matches, the !! throws inside map, and the
     * resulting error still ends the checkout.
     */
    fun startRestoreCheckout(course: StoreCourse, productId: String, getPurchases: () -> Single<List<Purchase>>): Maybe<Observable<Either<CourseInfo, PurchaseError>>> {
        return beginCheckout(course) {
            getPurchases()
                .map { purchases -> purchases.singleOrNull { purchase -> purchase.skus.contains(productId) }!! }
                .flatMapObservable { purchase ->
                    activateAndAcknowledgePurchase(purchase)
                }
                .doOnCompleted {
                    logger.trace("Restore success, ending checkout")
                    endCheckout()
                }
                .doOnError {
                    logger.trace("Restore error, ending checkout")
                    endCheckout()
                }
        }
    }

    fun startPaidCheckout(course: StoreCourse, productId: String): Maybe<Observable<Either<CourseInfo, PurchaseError>>> {
        return beginCheckout(course) { ->
            startIapCheckout.call(productId)
            // Because purchaseObservable is deferred, the blocking take runs on the subscriber's
            // thread after the lock is released. Taking here, under the lock, would deadlock the
            // callbacks that need the same lock to enqueue.
            purchaseObservable()
                .flatMap<Either<CourseInfo, PurchaseError>> { purchase -> this.activateAndAcknowledgePurchase(purchase) }
                .doOnCompleted {
                    logger.trace("Activation success, ending checkout")
                    endCheckout()
                }
                .doOnError {
                    logger.trace("Activation error, ending checkout")
                    endCheckout()
                }
        }
    }

    /**
     * Returns absent if a checkout is already active; otherwise the registration Observable from
     * startRegistration is returned.
     */
    fun startFreeCheckout(course: StoreCourse, registrationCode: String): Maybe<Observable<Either<CourseInfo, ActivationError>>> {
        val registration = startRegistration(course, registrationCode)
        registration
            .ifPresent { observable ->
                observable.doOnNext { checkoutResult ->
                    checkoutResult.maybeLeft
                        .ifPresent(Action1 { analytics.logFreePurchase(course.productId) })
                }
            }
        return registration
    }

    fun startTrialCheckout(course: StoreCourse, registrationCode: String): Maybe<Observable<Either<CourseInfo, ActivationError>>> {
        val registration = startRegistration(course, registrationCode)
        registration
            .ifPresent { observable ->
                observable.doOnNext { checkoutResult ->
                    logger.trace("Checkout result: $checkoutResult")
                    checkoutResult.maybeLeft
                        .ifPresent(Action1 { analytics.logDemoPurchase(course.productId) })
                }
            }
        return registration
    }

    /**
     * Check and set happen atomically under the lock. onStart and action also run while it is
     * held, so action must only build the Observable and not wait on the IAP callbacks.
     */
    private fun <T> beginCheckout(course: StoreCourse, action: Func0<Observable<T>>): Maybe<Observable<T>> {
        lock.lock()
        try {
            logger.trace("Beginning checkout")

            return if (!currentCheckout.isPresent()) {
                logger.trace("No checkout active, go ahead")
                currentCheckout = Maybe.of(course)
                onStart.call(course)
                Maybe.of(action.call())
            } else {
                logger.trace("Checkout is already active")
                Maybe.absent<Observable<T>>()
            }
        } finally {
            lock.unlock()
        }
    }

    /**
     * Called from the doOnCompleted and doOnError hooks of every flow, so success and failure both
     * free the slot for the next checkout.
     */
    private fun endCheckout() {
        lock.lock()
        try {
            logger.trace("Ending checkout")
            currentCheckout = Maybe.absent()
        } finally {
            lock.unlock()
        }
    }

    private fun startActivation(productId: String, purchaseToken: String): Observable<Either<CourseInfo, PurchaseError>> {
        return storeService.activatePurchase(productId, purchaseToken)
    }

    /**
     * Shared by free and trial checkouts: activates the course by registration code and ends the
     * checkout when that activation stream finishes either way.
     */
    private fun startRegistration(course: StoreCourse, registrationCode: String): Maybe<Observable<Either<CourseInfo, ActivationError>>> {
        return beginCheckout(course) { ->
            externalCourseService.activateCourse(registrationCode)
                .doOnCompleted {
                    logger.trace("Registration success, ending checkout")
                    endCheckout()
                }
                .doOnError {
                    logger.trace("Registration error, ending checkout")
                    endCheckout()
                }
        }
    }

    private fun purchaseObservable(): Observable<Purchase> {
        return Observable.defer {
            try {
                // Blocks until a callback enqueues a result. An InterruptedException here is
                // caught below and turned into an error.
                val checkoutResult = iapResult.take()
                logger.trace("Dispatching IAP result")
                // A Left value is a purchase and is emitted; a Right value holds the
                // PlayStoreCheckoutException and becomes an error.
                if (checkoutResult.isLeft) {
                    logger.trace("Dispatching IAP success")
                    Observable.just(checkoutResult.forceLeft())
                } else {
                    logger.trace("Dispatching IAP error")
                    Observable.error(checkoutResult.forceRight())
                }
            } catch (e: Throwable) {
                logger.error("Checkout failed", e)
                Observable.error<Purchase>(e)
            }
        }
    }

    private fun activateAndAcknowledgePurchase(purchase: Purchase): Observable<Either<CourseInfo, PurchaseError>> {
        // single() requires the purchase to carry exactly one sku and throws otherwise.
        return startActivation(purchase.skus.single(), purchase.purchaseToken)
            .flatMap { activationResult ->
                if (activationResult.isLeft  && !purchase.isAcknowledged) {
                    acknowledgePurchase(purchase.purchaseToken)
                } else {
                    Completable.complete()
                }.toSingleDefault(activationResult).toObservable()
            }
    }

    companion object {
        /**
         * A single logger shared by all instances, used for the trace of each checkout step.
         */
        private val logger: Logger = LoggerFactory.getLogger(CheckoutManager::class.java)
    }
}
