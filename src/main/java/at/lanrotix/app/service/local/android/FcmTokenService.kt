/*
 * Wraps Firebase Installations calls in RxJava types, so callers can delete the local installation
 * or read its auth token.
 */
package at.lanrotix.app.service.local.android

import at.lanrotix.app.util.AllOpen
import at.lanrotix.app.util.LoggerFactory

import com.google.firebase.installations.FirebaseInstallations

import rx.Completable
import rx.Single

@AllOpen
class FcmTokenService {
    private val logger = LoggerFactory.getLogger(FcmTokenService::class.java)

    fun wipeLocalToken(): Completable {
        // defer starts the delete only on subscription; the completable finishes at once without
        // waiting for the delete task's outcome.
        return Completable.defer {
            FirebaseInstallations.getInstance().delete()

            Completable.complete()
        }
    }

    fun retrieveLocalToken(): Single<String> {
        // Bridges the task's success and failure callbacks into the Single; false asks for the
        // current token rather than forcing a refresh.
        return Single.create { subscriber ->
            FirebaseInstallations.getInstance().getToken(false)
                .addOnSuccessListener { result ->
                    subscriber.onSuccess(result.token)
                }
                .addOnFailureListener { subscriber.onError(it) }
        }
    }
}
