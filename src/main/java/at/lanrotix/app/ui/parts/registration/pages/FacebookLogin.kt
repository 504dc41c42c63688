/*
 * Gets a Facebook access token and the user's first and last name through the Facebook SDK,
 * wrapped as RxJava Singles. getOrLoadAccessToken reuses the SDK's current unexpired token.
 * Otherwise it runs loadFacebookAccessToken, which registers a callback on the shared
 * LoginManager, forces web-only login and starts it. The result reaches that callback only once
 * the caller passes its activity results to the same CallbackManager. getProfile then uses the
 * token for a Graph "me" request.
 */
package at.lanrotix.app.ui.parts.registration.pages

import android.os.Bundle
import at.lanrotix.app.ui.parts.BaseActivity
import at.lanrotix.app.util.LoggerFactory
import com.facebook.AccessToken
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginBehavior
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import rx.Single
import rx.subjects.AsyncSubject

object FacebookLogin {

    private val logger = LoggerFactory.getLogger(FacebookLogin::class.java)

    private const val PERMISSION_EMAIL = "email"
    private const val PERMISSION_PUBLIC_PROFILE = "public_profile"
    /**
     * Read permissions requested at login; the first and last name fetched by getProfile come with
     * public_profile.
     */
    val PERMISSIONS = listOf(PERMISSION_EMAIL, PERMISSION_PUBLIC_PROFILE)

    fun getOrLoadAccessToken(activity: BaseActivity, callbackManager: CallbackManager): Single<AccessToken> {
        logger.debug("Facebook getOrLoadAccessToken!")
        val currentAccessToken = getAccessToken()
        return if (currentAccessToken != null) {
            Single.just(currentAccessToken)
        } else {
            loadFacebookAccessToken(
                { lm, cm -> lm.logInWithReadPermissions(activity, cm, PERMISSIONS) },
                callbackManager
            )
        }
    }

    /**
     * Returns null both when the SDK holds no token and when the held token has expired, so
     * callers never get a stale one.
     */
    fun getAccessToken(): AccessToken? {
        logger.debug("Facebook getAccessToken!")
        val currentAccessToken = AccessToken.getCurrentAccessToken()

        return when {
            currentAccessToken == null -> null
            currentAccessToken.isExpired -> null
            else -> currentAccessToken
        }
    }

    private fun logout(): Single<Unit> {
        logger.debug("Facebook logout!")
        return Single.defer {
            LoginManager.getInstance().logOut()
            Single.just(Unit)
        }
    }

    private fun loadFacebookAccessToken(
        startLogin: (LoginManager, CallbackManager) -> Unit,
        callbackManager: CallbackManager
    ): Single<AccessToken> {
        logger.debug("Facebook loadFacebookAccessToken!")
        // Deferred so that each subscription registers a fresh callback and starts a new login,
        // rather than doing so when the Single is built.
        return Single.defer {
            // An AsyncSubject emits only once it completes, so the Single yields the token after
            // onSuccess, or fails on cancel or error.
            val accessTokenSubject = AsyncSubject.create<AccessToken>()
            val lm = LoginManager.getInstance()
            lm.registerCallback(callbackManager, object : FacebookCallback<LoginResult> {
                override fun onSuccess(result: LoginResult) {
                    logger.debug("Facebook Success!")
                    accessTokenSubject.onNext(result.accessToken)
                    accessTokenSubject.onCompleted()
                }

                override fun onCancel() {
                    logger.debug("Facebook Cancel!")
                    accessTokenSubject.onError(FacebookLoginCancelledException())
                }

                override fun onError(error: FacebookException) {
                    logger.debug("Facebook Error!")
                    accessTokenSubject.onError(error)
                }
            })
            lm.setLoginBehavior(LoginBehavior.WEB_ONLY)
            logger.debug("Launching Facebook Login!")
            // The callback is registered before the login starts, so no result can arrive without
            // a listener.
            startLogin(lm, callbackManager)
            accessTokenSubject.toSingle()
        }
    }

    fun getProfile(accessToken: AccessToken): Single<FacebookProfile> {
        return Single.defer {
            logger.debug("Getting Profile")
            // newMeRequest queries the logged-in user; the empty callback leaves the response to
            // be read from the blocking call below.
            val request = GraphRequest.newMeRequest(accessToken) { _, _ -> }
            val parameters = Bundle()
            parameters.putString("fields", "first_name, last_name")
            request.parameters = parameters
            request.executeAsync()
            // executeAndWait blocks, so this Single has to be subscribed on a background thread.
            val response = request.executeAndWait()

            if (response.error != null) {
                logger.debug("Getting Profile -> response error")
                Single.error(response.error?.exception)
            } else {
                logger.debug("Getting Profile -> response success")
                // A null jsonObject gives null names; a missing field makes getString throw a
                // JSONException, and Single.defer turns that into an error of the Single.
                val firstName = response.jsonObject?.getString("first_name")
                val lastName = response.jsonObject?.getString("last_name")
                Single.just(FacebookProfile(firstName, lastName))
            }
        }
    }
}
