/*
 * Callback that opens the registration screen through Dispatcher for whichever RegistrationMethod
 * it is handed.
 */
package at.lanrotix.app.ui.parts.registration

import at.lanrotix.app.ui.util.Dispatcher

class AuthenticationCodeRegistrationHandler(
    private val activity: RegistrationActivity
) : Function1<RegistrationMethod, kotlin.Unit> {
    override fun invoke(it: RegistrationMethod) {
        Dispatcher.showRegistration(activity, it)
    }
}
