/*
 * Passes Google sign-in activity results to GoogleLogin as a stream of sign-in tasks.
 */
package at.lanrotix.app.ui.parts.registration.pages

import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.tasks.Task
import rx.Observable
import rx.subjects.PublishSubject

class GoogleCallbackManager {

    /**
     * A PublishSubject delivers only to current subscribers, so a result that arrives before
     * anyone subscribes is lost.
     */
    private val onResultSubject: PublishSubject<Task<GoogleSignInAccount>> = PublishSubject.create()

    internal val onResultObservable: Observable<Task<GoogleSignInAccount>> get() = onResultSubject

    /**
     * Returns true only for the Google sign-in request code, so the caller can skip its other
     * result handlers.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean {
        return if (requestCode == GoogleLogin.RC_GOOGLE_LOG_IN) {
            val task = GoogleSignIn.getSignedInAccountFromIntent(data)

            onResultSubject.onNext(task)

            true
        } else false
    }

}
