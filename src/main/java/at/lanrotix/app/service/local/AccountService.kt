/*
 * Keeps the signed-in account in AccountDAO and derives several values from it on every read, with
 * no cached copy: authentication state, the auth token, the user id and a consent age check.
 * Storing an account pushes its auth token to FcmTokenUpdateService and triggers a full sync.
 * Removing one clears storage first, then wipes the local FCM token and waits for a full sync,
 * reporting failures of either step to Analytics and otherwise ignoring them. fetchUserData
 * reloads the user through the auth service and stores it alongside the existing auth token.
 */
package at.lanrotix.app.service.local

import at.lanrotix.app.Injector
import at.lanrotix.app.entity.Account
import at.lanrotix.app.entity.User
import at.lanrotix.app.persistence.AccountDAO
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.event.EventFacade
import at.lanrotix.app.service.external.FcmTokenUpdateService
import at.lanrotix.app.service.local.android.FcmTokenService
import at.lanrotix.app.service.rx.Schedulers
import at.lanrotix.app.util.AllOpen
import at.lanrotix.app.util.Logger
import at.lanrotix.app.util.LoggerFactory
import at.lanrotix.app.util.data.Maybe
import at.lanrotix.app.util.logErrors
import rx.Observable
import java.util.Locale

@AllOpen
class AccountService constructor(
    private val schedulers: Schedulers,
    private val accountDAO: AccountDAO,
    private val eventFacade: EventFacade,
    private val analytics: Analytics,
    private val fcmTokenService: FcmTokenService,
    private val fcmTokenUpdateService: FcmTokenUpdateService
) {

    companion object {
        private val logger = LoggerFactory.getLogger(AccountService::class.java)
    }

    /**
     * Each of these getters queries accountDAO again, so they reflect a setAccount or
     * removeAccount at once.
     */
    val isAuthenticated: Boolean
        get() = account.isPresent()

    val authToken: Maybe<String>
        get() = account.map { it.authToken }

    val identifier: Maybe<String>
        get() = account.map { it.user.id }

    val account: Maybe<Account>
        get() = accountDAO.getAccount()

    val accountRx: Observable<Maybe<Account>>
        get() = accountDAO.getAccountRx()

    /**
     * Returns:
     *  - `null` if there is no account or the user's age is unknown.
     *  - `true` if the user is at least 14 (country AT) or 16 (any other country).
     *  - `false` otherwise.
     */
    val isOldEnoughForDataPrivacyConsent: Boolean? get() {
        // age stays null when there is no account, which makes the result below null.
        val age = if (account.isPresent()) account.get().user.age else null

        val result =
            if (account.isPresent() && age != null) {
                logger.debug(
                    "User country: ${account.get().user.country?.lowercase(Locale.ROOT)}"
                )
                // Only the exact spellings "at" and "AT" get the lower threshold; e.g. a
                // 15-year-old with country "AT" gives true, while with "DE" or a null country it
                // gives false.
                if (account.get().user.country == "at" || account.get().user.country == "AT") {
                    age >= 14
                } else {
                    age >= 16
                }
            } else {
                null
            }

        logger.debug(
            "Is user old enough for data privacy consent? $result"
        )
        return result
    }

    fun setAccount(account: Account) {
        // The account is stored before the token update and the sync, so both already see it
        // through accountDAO.
        accountDAO.setAccount(Maybe.of(account))
        fcmTokenUpdateService.tryUpdateCurrentToken(account.authToken)
        eventFacade.triggerFullSync()
    }

    /**
     * This method returns the removed account.
     */
    fun removeAccount(): Observable<Maybe<Account>> {
        // defer reads and clears the account at subscription time, not when removeAccount is
        // called, so nothing happens until the result is subscribed to.
        return Observable.defer {
            val account = accountDAO.getAccount()
            accountDAO.setAccount(Maybe.absent<Account>())
            Observable.just(account)
        }.flatMap { account ->
            fcmTokenService.wipeLocalToken().toSingle { account }.toObservable()
                .onErrorReturn {
                    // A failed token wipe is only reported; the removed account still moves on to
                    // the next step.
                    analytics.logException(it)
                    account
                }
        }.flatMap { account ->
            eventFacade.triggerFullSync().last()
                .map { _ -> null }
                .onErrorReturn {
                    // Sync failures are ignored in the same way, so the stream emits the removed
                    // account (absent if none was stored) once the sync ends or fails.
                    analytics.logException(it)
                    return@onErrorReturn null
                }
                .map { account }
        }
    }

    fun fetchUserData(then: (Boolean) -> Unit) {
        // The user is loaded on the io scheduler and handled on the main thread, so then runs on
        // the main thread.
        Injector.get().component
            .authService()
            .loadUserInfo(authToken.get())
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.mainThread())
            .logErrors()
            .subscribe(
                { user ->
                    if (account.isPresent()) {
                        // An unchanged user skips the write; in both cases then receives true.
                        if (account.get().user == user) {
                            logger.info("User data has not changed.")
                        } else {
                            // Keeps the stored auth token and replaces only the user.
                            accountDAO.setAccount(Maybe.of(
                                Account(account.get().authToken, user)
                            ))
                            logger.info("User data fetch completed.")
                        }
                        then(true)
                    } else {
                        // The account is read again when the response arrives, so if it was
                        // removed in the meantime the fetch reports false.
                        logger.error("Was not able to fetch user data. No account was found")
                        then(false)
                    }
                },
                { e ->
                    logger.error("Was not able to fetch user data. msg:\n${e.message}")
                    // Any error from the load is logged and also ends in then(false).
                    then(false)
                }
            )
    }
}
