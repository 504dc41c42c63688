/*
 * Pairs a registration method with optional profile data; fullName is "first last", or null
 * without a profile.
 */
package at.lanrotix.app.ui.parts.registration.tools

import at.lanrotix.app.ui.parts.registration.pages.ProfileForm

data class RegistrationForm(
    val methodForm: RegistrationMethodForm,
    val profileForm: ProfileForm?,
) {
    val fullName: String?
        get() = profileForm?.let { "${it.firstname} ${it.lastname}" }
}
