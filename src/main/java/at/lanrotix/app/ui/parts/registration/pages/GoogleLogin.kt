/*
 * Signs the user in with Google and returns the account as an RxJava Single. The interactive paths
 * first sign out with a blocking call. They then build a sign-in client with the same options,
 * subscribe to the GoogleCallbackManager's result stream and start the sign-in intent with
 * RC_GOOGLE_LOG_IN. The host must pass its activity results to that manager. getOrLoadAccount
 * skips the picker when there is a last signed-in account that has not expired.
 */
package at.lanrotix.app.ui.parts.registration.pages

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.fragment.app.Fragment
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignInStatusCodes
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.tasks.Tasks
import rx.Single

private const val REQUEST_CODE_GOOGLE_LOGIN = 36873

class GoogleLogin(
    private val backendClientId: String
) {

    /**
     * Started from the fragment, so the result lands in the fragment's onActivityResult, which
     * must pass it on to callbackManager.
     */
    fun login(fragment: Fragment, callbackManager: GoogleCallbackManager): Single<GoogleSignInAccount> {
        return logout(fragment.requireActivity())
            .flatMap {
                loadGoogleAccount(
                    fragment.requireActivity(),
                    { intent, requestCode -> fragment.startActivityForResult(intent, requestCode) },
                    callbackManager
                )
            }
    }

    fun getOrLoadAccount(activity: Activity, callbackManager: GoogleCallbackManager): Single<GoogleSignInAccount> {
        val account = getAccount(activity)

        return if (account != null) {
            Single.just(account)
        } else {
            loadGoogleAccount(
                activity,
                { intent, requestCode -> activity.startActivityForResult(intent, requestCode) },
                callbackManager
            )
        }
    }

    fun getAccount(context: Context): GoogleSignInAccount? {
        val account = GoogleSignIn.getLastSignedInAccount(context)

        return when {
            account == null -> null
            account.isExpired -> null
            else -> account
        }
    }

    private fun logout(context: Context): Single<Unit> {
        return Single.defer {
            // Tasks.await blocks until sign-out completes, so this Single has to be subscribed off
            // the main thread.
            Tasks.await(GoogleSignIn.getClient(context, makeOptions()).signOut())
            Single.just(Unit)
        }
    }

    fun loadGoogleAccount(activity: Activity, callbackManager: GoogleCallbackManager): Single<GoogleSignInAccount> {
        return logout(activity)
            .flatMap {
                loadGoogleAccount(
                    activity,
                    { intent, requestCode -> activity.startActivityForResult(intent, requestCode) },
                    callbackManager
                )
            }
    }

    fun loadGoogleAccount(
        context: Context,
        startActivityForResult: (Intent, Int) -> Unit,
        callbackManager: GoogleCallbackManager
    ): Single<GoogleSignInAccount> {
        return Single.defer {
            val client = GoogleSignIn.getClient(context, makeOptions())
            // take(1) ends after the first result passed on after subscription; the map turns that
            // task into the account or an error.
            val googleLoginSingle = callbackManager.onResultObservable
                .take(1)
                .toSingle()
                .map { task ->
                    return@map when {
                        task.isSuccessful -> task.result!!
                        task.isCanceled -> throw GoogleLoginCancelledException()
                        // An ApiException with SIGN_IN_CANCELLED, as when the user backs out of
                        // the picker, is treated like a cancelled task.
                        task.exception.let { it is ApiException && it.statusCode == GoogleSignInStatusCodes.SIGN_IN_CANCELLED } ->
                            throw GoogleLoginCancelledException()
                        else -> task.exception!!.also { it.printStackTrace() }.let { throw it }
                    }
                }

            val signInIntent = client.signInIntent
            startActivityForResult(signInIntent, RC_GOOGLE_LOG_IN)

            googleLoginSingle
        }
    }

    private fun makeOptions() = GoogleSignInOptions.Builder()
        .requestId()
        .requestProfile()
        .requestEmail()
        .requestIdToken(backendClientId)
        .build()

    companion object {
        const val RC_GOOGLE_LOG_IN = 0x9009
    }

}
