package at.lanrotix.app.ui.parts.registration

/**
 * Stores the Data required for a specific Error
 */
sealed class RegistrationErrorDataBundle {

    /**
     * The Credentials prefilled in the Login Screen. Either one or both can be prefilled
     */
    data class LoginCredentials(

        val identifier: UserIdentifier?,
        val password: String?

    ) : RegistrationErrorDataBundle()

}
