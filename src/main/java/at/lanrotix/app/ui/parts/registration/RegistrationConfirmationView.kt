/*
 * Lets a confirmation screen report how it was dismissed as an Observable of
 * RegistrationConfirmationResult.
 */
package at.lanrotix.app.ui.parts.registration

import rx.Observable

interface RegistrationConfirmationView {
    fun onDismissObservable(): Observable<RegistrationConfirmationResult>
}
