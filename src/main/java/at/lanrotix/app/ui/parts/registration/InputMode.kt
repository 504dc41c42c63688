package at.lanrotix.app.ui.parts.registration

/**
 * Selects whether an email address or a phone number is entered.
 */
enum class InputMode {
    /**
     * Declaration order fixes the ordinal values, so reordering changes them.
     */
    PHONE,
    EMAIL
}
