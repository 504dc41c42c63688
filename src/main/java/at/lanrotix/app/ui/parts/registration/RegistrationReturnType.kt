package at.lanrotix.app.ui.parts.registration

/**
 * Only two outcomes exist, so a when over this needs just both branches.
 */
enum class RegistrationReturnType {

    /**
     * Continue to the Next Registration Step
     */
    CONTINUE,
    /**
     * Return to the Previous Registration Step
     */
    RETURN

}
