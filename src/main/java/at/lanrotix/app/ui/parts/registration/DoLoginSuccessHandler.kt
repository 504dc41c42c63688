/*
 * Forwards a logged-in Account and its method string to the activity's onLoginSuccess, which emits
 * it on onSuccessObservable.
 */
package at.lanrotix.app.ui.parts.registration

import at.lanrotix.app.entity.Account

class DoLoginSuccessHandler(
    private val activity: RegistrationActivity,
    private val method: String
) : Function1<Account, kotlin.Unit> {
    override fun invoke(it: Account) {
        activity.onLoginSuccess(it, method)
    }
}
