/*
 * Outcomes that a registration confirmation reports when it is dismissed.
 */
package at.lanrotix.app.ui.parts.registration

enum class RegistrationConfirmationResult {
    SHOW_LOGIN, SHOW_HOME, SHOW_REGISTRATION, RESEND_CODE
}
