/*
 * Wraps the remote auth and user APIs in Rx Observables for registration, login with several kinds
 * of credentials, confirmation codes, profile changes and logout. Each login path sends the
 * device's uid, name, model and OS with its request. The response then goes through
 * extendAndStoreAuth, which first trades the token for an extended one and then fetches the user's
 * info to build an Account. Failures are turned into Either values by the API error handler, and
 * the server's reason strings are mapped to LoginError or ConfirmationLoginError. Calls that need
 * a header use an explicit token when given, else the header from ApiHeaderService.
 */
package at.lanrotix.app.service.external

import at.lanrotix.app.entity.Account
import at.lanrotix.app.entity.User
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.entity.ApiError
import at.lanrotix.app.service.entity.ConfirmationLoginError
import at.lanrotix.app.service.entity.LoginError
import at.lanrotix.app.service.entity.LoginError.*
import at.lanrotix.app.service.external.api.ApiAuthService
import at.lanrotix.app.service.external.api.ApiUserService
import at.lanrotix.app.service.external.api.entity.ApiAddEmailAddress
import at.lanrotix.app.service.external.api.entity.ApiAuthByCodeRequest
import at.lanrotix.app.service.external.api.entity.ApiAuthRequest
import at.lanrotix.app.service.external.api.entity.ApiAuthResponse
import at.lanrotix.app.service.external.api.entity.ApiRegistration
import at.lanrotix.app.service.external.api.entity.ApiUserConfirmationRequest
import at.lanrotix.app.service.external.api.entity.ApiUserCredentials
import at.lanrotix.app.service.external.api.entity.ApiUserInfo
import at.lanrotix.app.service.external.api.entity.ApiUserProfile
import at.lanrotix.app.service.external.api.entity.ApiUserUpdateRequest
import at.lanrotix.app.service.external.api.entity.ApiUserUpdateResponse
import at.lanrotix.app.service.external.api.entity.ApiUserValidationResponse
import at.lanrotix.app.service.local.AccountService
import at.lanrotix.app.service.local.android.DeviceInfoService
import at.lanrotix.app.service.rx.Schedulers
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.data.Either
import at.lanrotix.app.util.data.Maybe
import rx.Observable
import java.io.IOException

class AuthService(
        private val apiHeaderService: ApiHeaderService,
        private val apiErrorHandler: ApiErrorHandler,
        private val apiUserService: ApiUserService,
        internal val apiAuthService: ApiAuthService,
        private val accountService: AccountService,
        private val deviceInfoService: DeviceInfoService,
        private val analytics: Analytics
) {

    companion object {
        private val logger = LoggerFactory.getLogger(AuthService::class.java)
    }

    internal lateinit var schedulers: Schedulers

    /**
     * Returns a function that asks the server to extend the response's token, writes the new token
     * back into that same response object and emits it, so later steps in the chain see the
     * extended token.
     */
    private fun getTokenExtendCall(): (ApiAuthResponse) -> Observable<ApiAuthResponse> {
        return { apiAuthResponse ->
            apiAuthService.extendToken(apiAuthResponse.token)
                    .map { newToken ->
                        apiAuthResponse.token = newToken
                        apiAuthResponse
                    }
        }
    }

    /**
     * Returns a function that builds an auth header from the response's token, fetches the info of
     * the user with its userUniqueId, converts it with toUser and pairs it with that token in an
     * Account. In extendAndStoreAuth it runs after the token extension, so the Account carries the
     * extended token.
     */
    private fun getUserInfoCall(): (ApiAuthResponse) -> Observable<Account> {

        return { apiAuthResponse ->
            apiUserService.getUserInfo(
                    ApiHeaderLogic.constructAuthHeader(
                            apiAuthResponse.token
                    ),
                    apiAuthResponse.userUniqueId
            ).map { toUser(it) }.map {
                Account(apiAuthResponse.token, it)
            }
        }
    }

    fun registerUser(registration: ApiRegistration): Observable<Either<User, ApiError>> {
        // The server's user info becomes a User on success, while failures are folded by
        // handleApiErrors into the right side as an ApiError.
        return this.apiUserService.register(registration).map { toUser(it) }.compose(apiErrorHandler.handleApiErrors())
    }

    fun loadUserInfo(token: String? = null): Observable<User> {
        // The elvis throws at call time, not through the Observable, when there is no current
        // account, or it has no user or no user id.
        val account: Account? = accountService.account.value
        val accountId: String? = account?.user?.id
                ?: throw IllegalStateException("Account was null")
        // Header choice order: an explicit token wins, then the header stored in ApiHeaderService,
        // and if neither exists the call throws before any request is made.
        val authHeader = token?.let { ApiHeaderLogic.constructAuthHeader(it) }
                ?: apiHeaderService.getHeader().orNull()
                ?: throw IllegalStateException("Could not get header")

        // The elvis check above already guarantees accountId is non-null here.
        return apiUserService.getUserInfo(authHeader, accountId!!).map { toUser(it) }
    }

    fun addEmailToAccount(addEmailAddressData: ApiAddEmailAddress, token: String? = null): Observable<Either<Unit, ApiError>> {
        val authHeader = token?.let { ApiHeaderLogic.constructAuthHeader(it) }
                ?: apiHeaderService.getHeader().orNull()
                ?: throw IllegalStateException("Could not get header")

        // The empty map discards the response body, so callers only learn success as Unit or
        // failure as ApiError.
        return this.apiUserService.addEmailAddress(authHeader, addEmailAddressData).map { }.compose(apiErrorHandler.handleApiErrors())
    }

    fun validateUserCredentials(credentials: ApiUserCredentials): Observable<Either<Unit, ApiError>> {
        // As with adding an email, the body is dropped and only success or an ApiError is
        // reported.
        return this.apiUserService.validateCredentials(credentials).map { }.compose(apiErrorHandler.handleApiErrors())
    }

    fun validateUserProfile(apiUserProfile: ApiUserProfile): Observable<Either<ApiUserValidationResponse, ApiError>> {
        // The validation response is passed through as-is on the left side, and errors go to the
        // right side.
        return this.apiUserService.validateUserProfile(apiUserProfile).compose(apiErrorHandler.handleApiErrors())
    }

    fun authenticateUserByCode(authenticationCode: String): Observable<Either<Account, LoginError>> {
        // Wraps the raw code in a request object and hands it to the private overload of the same
        // name.
        return authenticateUserByCode(ApiAuthByCodeRequest(authenticationCode))
    }

    fun authenticateUserWithEmail(email: String, password: String): Observable<Either<Account, LoginError>> {
        // Email login leaves the phone field null. The phone variant below does the reverse, so
        // the server sees exactly one identifier.
        return authenticateUser(ApiAuthRequest(email, null, password))
    }

    fun authenticateUserWithPhone(phoneNumber: String, password: String): Observable<Either<Account, LoginError>> {
        return authenticateUser(ApiAuthRequest(null, phoneNumber, password))
    }

    private fun authenticateUser(request: ApiAuthRequest): Observable<Either<Account, LoginError>> {

        // Every login call sends the same four device fields ahead of the credentials.
        val obs = apiAuthService.authenticate(
                deviceInfoService.deviceUid,
                deviceInfoService.deviceName,
                deviceInfoService.deviceModel,
                deviceInfoService.os,
                request
        )

        return handleLoginCall(obs)
    }

    private fun authenticateUserByCode(request: ApiAuthByCodeRequest): Observable<Either<Account, LoginError>> {

        val obs = apiAuthService.authenticateByCode(
                deviceInfoService.deviceUid,
                deviceInfoService.deviceName,
                deviceInfoService.deviceModel,
                deviceInfoService.os,
                request
        )

        return handleLoginCall(obs)
    }

    fun authenticateUserWithFacebook(facebookToken: String): Observable<Either<Account, LoginError>> {

        val obs = apiAuthService.authenticateFacebook(
                deviceInfoService.deviceUid,
                deviceInfoService.deviceName,
                deviceInfoService.deviceModel,
                deviceInfoService.os,
                facebookToken
        )

        return handleLoginCall(obs)
    }

    fun authenticateUserWithGoogle(idToken: String): Observable<Either<Account, LoginError>> {

        val obs = apiAuthService.authenticateGoogle(
                deviceInfoService.deviceUid,
                deviceInfoService.deviceName,
                deviceInfoService.deviceModel,
                deviceInfoService.os,
                idToken
        )

        return handleLoginCall(obs)
    }

    fun authenticateUserWithApple(idToken: String): Observable<Either<Account, LoginError>> {

        val obs = apiAuthService.authenticateApple(
                deviceInfoService.deviceUid,
                deviceInfoService.deviceName,
                deviceInfoService.deviceModel,
                deviceInfoService.os,
                idToken
        )

        return handleLoginCall(obs)
    }

    fun authenticateUserWithConfirmationCode(confirmationCode: String): Observable<Either<Account, ConfirmationLoginError>> {

        // Follows the same extend-then-fetch chain as the login methods, but maps errors with
        // transformConfirmationLoginError. No onErrorReturn is added here, unlike handleLoginCall.
        val obs: Observable<ApiAuthResponse> = apiAuthService.confirmRegistrationAndLogin(
                deviceInfoService.deviceUid,
                deviceInfoService.deviceName,
                deviceInfoService.deviceModel,
                deviceInfoService.os,
                ApiUserConfirmationRequest(confirmationCode)
        )

        return obs.let {
            extendAndStoreAuth(it)
        }.compose(apiErrorHandler.handleApiErrors()).map { either ->
            either.mapRight { apiError -> transformConfirmationLoginError(apiError) }
        }
    }

    fun postMailConfirmation(confirmationCode: String): Observable<Either<Account, ConfirmationLoginError>> {

        // Same chain and error mapping as authenticateUserWithConfirmationCode, but it calls the
        // endpoint that confirms a mail address for an account upgrade.
        val obs: Observable<ApiAuthResponse> = apiAuthService.confirmMailAddressForAccountUpgrade(
                deviceInfoService.deviceUid,
                deviceInfoService.deviceName,
                deviceInfoService.deviceModel,
                deviceInfoService.os,
                ApiUserConfirmationRequest(confirmationCode)
        )

        return obs.let {
            extendAndStoreAuth(it)
        }.compose(apiErrorHandler.handleApiErrors()).map { either ->
            either.mapRight { apiError -> transformConfirmationLoginError(apiError) }
        }
    }

    fun updateProfile(userUpdateRequest: ApiUserUpdateRequest, token: String? = null): Observable<ApiUserUpdateResponse> {
        val account: Account? = accountService.account.value
        // The same account and header preconditions as loadUserInfo apply, and both throw
        // synchronously.
        val accountId: String? = account?.user?.id
                ?: throw IllegalStateException("Account was null")

        val authHeader = token?.let { ApiHeaderLogic.constructAuthHeader(it) }
                ?: apiHeaderService.getHeader().orNull()
                ?: throw IllegalStateException("Could not get header")

        // Unlike the other calls, this result is not passed through the error handler, so failures
        // reach subscribers as Observable errors.
        return apiUserService.updateUserData(authHeader, accountId!!, userUpdateRequest)
    }

    fun loginUser(account: Account) {
        // The authenticate methods here only return an Account. A caller must pass it to this
        // method to make it the current account.
        accountService.setAccount(account)
    }

    /**
     * Builds the shared login pipeline. It extends the token and loads the user, turns API errors
     * into Right ApiError and maps that to a LoginError. Any throwable that still escapes is
     * caught by onErrorReturn and becomes Right NETWORK_ERROR for an IOException or Right OTHER
     * for anything else. Subscribers therefore get a value instead of an error.
     */
    private fun handleLoginCall(obs: Observable<ApiAuthResponse>): Observable<Either<Account, LoginError>> {

        return obs.let {
            extendAndStoreAuth(it)
        }.compose(apiErrorHandler.handleApiErrors()).map { either ->
            either.mapRight { apiError ->
                transformLoginError(apiError)
            }
        }.onErrorReturn { Either.right(handleOtherLoginError(it)) }
    }

    private fun extendAndStoreAuth(obs: Observable<ApiAuthResponse>): Observable<Account> {
        return obs
                .flatMap { getTokenExtendCall().invoke(it) }
                .flatMap { getUserInfoCall().invoke(it) }
    }

    /**
     * Reasons are checked in a fixed order and the first match wins. For example, errors holding
     * both "user_not_active" and "invalid_password" give INVALID_PASSWORD. An empty error list, or
     * only unknown reasons, gives OTHER.
     */
    internal fun transformLoginError(apiError: ApiError) = when (apiError) {
        is ApiError.Application -> {
            val errors = apiError.apiException.errors
            when {
                errors.any { it.reason == "invalid_password" } -> INVALID_PASSWORD
                errors.any { it.reason == "user_not_active" } -> INACTIVE
                errors.any { it.reason == "email_does_not_exist" } -> EMAIL_DOES_NOT_EXIST
                errors.any { it.reason == "phone_number_does_not_exist" } -> PHONE_DOES_NOT_EXIST
                errors.any { it.reason == "facebook_user_does_not_exist" } -> FACEBOOK_USER_DOES_NOT_EXIST
                errors.any { it.reason == "google_user_does_not_exist" } -> GOOGLE_USER_DOES_NOT_EXIST
                errors.any { it.reason == "phone_number_invalid" } -> PHONE_INVALID
                errors.any { it.reason == "no_password_set" } -> NO_PASSWORD_SET
                errors.any { it.reason == "invalid_authentication_code" } -> INVALID_AUTHENTICATION_CODE
                errors.any { it.reason == "only_auth_code_login_enabled" } -> USE_AUTH_CODE
                errors.any { it.reason == "user_not_enabled" } -> NOT_ENABLED
                else -> OTHER
            }

        }
        is ApiError.Network -> LoginError.NETWORK_ERROR
        is ApiError.Other -> LoginError.OTHER
    }

    fun logoutUser(): Observable<Maybe<Account>> {
        // The account is removed locally first, and only then is its token invalidated on the
        // server. A local logout therefore happens even if the network call fails.
        return accountService.removeAccount().flatMap { maybeAccount: Maybe<Account> ->
            maybeAccount
                    .map { account ->
                        val authHeader = ApiHeaderLogic.constructAuthHeader(account.authToken)
                        apiAuthService.invalidateToken(
                                authHeader,
                                account.authToken
                        )
                                .map { maybeAccount }
                                .onErrorReturn {
                                    //Log and ignore the error
                                    logger.warn("Could not invalidate auth token", it)
                                    maybeAccount
                                }
                    }
                    .orElse(Observable.just(maybeAccount))
        }
    }

    /**
     * Only an IOException counts as a network problem. Every other throwable, such as a parsing
     * failure, maps to OTHER.
     */
    private fun handleOtherLoginError(throwable: Throwable): LoginError {
        return when (throwable) {
            is IOException -> LoginError.NETWORK_ERROR
            else -> LoginError.OTHER
        }
    }

    /**
     * Uses the same first-match rule as transformLoginError. For example, reasons
     * "verification_token_expired" and "verification_token_not_found" together give
     * TOKEN_NOT_FOUND, because it is checked first.
     */
    internal fun transformConfirmationLoginError(apiError: ApiError) = when (apiError) {
        is ApiError.Application -> {
            val errors = apiError.apiException.errors
            when {
                errors.any { it.reason == "verification_token_not_found" } -> ConfirmationLoginError.TOKEN_NOT_FOUND
                errors.any { it.reason == "verification_token_not_valid" } -> ConfirmationLoginError.TOKEN_NOT_VALID
                errors.any { it.reason == "verification_token_expired" } -> ConfirmationLoginError.TOKEN_EXPIRED
                errors.any { it.reason == "verification_token_already_used" } -> ConfirmationLoginError.TOKEN_ALREADY_USED
                else -> ConfirmationLoginError.OTHER
            }

        }
        is ApiError.Network -> ConfirmationLoginError.NETWORK_ERROR
        is ApiError.Other -> ConfirmationLoginError.OTHER
    }

    /**
     * The id is required: a null id throws a NullPointerException inside the map, which becomes an
     * error in the calling Observable. Otherwise the id is turned into a string, and the other
     * fields are copied over one to one.
     */
    internal fun toUser(apiUserInfo: ApiUserInfo) = User(
            id = apiUserInfo.id!!.toString(),
            email = apiUserInfo.email,
            phoneNumber = apiUserInfo.phoneNumber,
            firstName = apiUserInfo.firstName,
            lastName = apiUserInfo.lastName,
            nickname = apiUserInfo.nickname,
            age = apiUserInfo.age,
            country = apiUserInfo.country,
            authenticationCode = apiUserInfo.authenticationCode
    )
}
