/*
 * Reads the device's locally stored FCM token and registers it with the backend under the caller's
 * auth token. The call is fire-and-forget: tryUpdateCurrentToken chains the local lookup into
 * updateFcmToken on the io scheduler and returns nothing. The subscriber from updateSubscriber
 * only logs whether registration succeeded or failed.
 */
package at.lanrotix.app.service.external

import at.lanrotix.app.service.external.api.ApiFcmTokenService
import at.lanrotix.app.service.external.api.entity.ApiFcmTokenRegistration
import at.lanrotix.app.service.local.android.FcmTokenService
import at.lanrotix.app.service.rx.Schedulers
import at.lanrotix.app.util.AllOpen
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.logErrors
import rx.Completable
import rx.CompletableSubscriber
import rx.Subscription

@AllOpen
class FcmTokenUpdateService(
        private val apiFcmTokenService: ApiFcmTokenService,
        private val fcmTokenService: FcmTokenService,
        private val schedulers: Schedulers
) {

    private val logger = LoggerFactory.getLogger(FcmTokenUpdateService::class.java)

    fun tryUpdateCurrentToken(authToken: String) {
        fcmTokenService.retrieveLocalToken()
                .subscribeOn(schedulers.io())
                .flatMapCompletable { token -> updateFcmToken(authToken, token).subscribeOn(schedulers.io()) }
                .logErrors()
                .subscribe(updateSubscriber())
    }

    private fun updateSubscriber() = object : CompletableSubscriber {
        override fun onError(e: Throwable) {
            logger.error("Error updating FCM token with backend", e)
        }

        override fun onCompleted() {
            logger.info("Successfully registered FCM token with backend")
        }

        // The subscription is not kept, so the update cannot be cancelled from here.
        override fun onSubscribe(d: Subscription) {}
    }

    private fun updateFcmToken(authToken: String, fcmToken: String) : Completable {
        logger.debug("Updating FCM token")
        return apiFcmTokenService
                .registerFcmToken(ApiHeaderLogic.constructAuthHeader(authToken), ApiFcmTokenRegistration(fcmToken))
                .toCompletable()
    }
}
