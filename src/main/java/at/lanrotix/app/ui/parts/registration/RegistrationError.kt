package at.lanrotix.app.ui.parts.registration

/**
 * Indicates the Kind of Registration Error
 */
enum class RegistrationError {

    EMAIL_ALREADY_EXISTS,
    PHONE_ALREADY_EXISTS,
    PHONE_INVALID,
    /**
     * Catch-all for any failure not covered by the specific cases above.
     */
    OTHER

}
