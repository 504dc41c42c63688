package at.lanrotix.app.ui.parts.registration

/**
 * Stores the Type of Registration Method used
 */
enum class RegistrationMethod {

    /**
     * Declaration order fixes ordinal values, so reordering changes ordinal and compareTo results.
     */
    IDENTIFIER, NICKNAME, FACEBOOK, GOOGLE, APPLE, IDENTIFIER_LOGIN, CODE_LOGIN

}
