/*
 * Lists the ways to register: an identifier form, a nickname form, or a Facebook, Apple or Google
 * token. A when used as an expression over it must handle all five.
 */
package at.lanrotix.app.ui.parts.registration.tools

import at.lanrotix.app.ui.parts.registration.pages.IdentifierForm
import at.lanrotix.app.ui.parts.registration.pages.NicknameForm

sealed class RegistrationMethodForm {
    data class RegularForm(val identifierForm: IdentifierForm) : RegistrationMethodForm()
    data class RegularWithNicknameForm(val nicknameForm: NicknameForm) : RegistrationMethodForm()
    data class FacebookForm(val accessToken: String) : RegistrationMethodForm()
    data class AppleForm(val idToken: String) : RegistrationMethodForm()
    data class GoogleForm(val idToken: String) : RegistrationMethodForm()
}
