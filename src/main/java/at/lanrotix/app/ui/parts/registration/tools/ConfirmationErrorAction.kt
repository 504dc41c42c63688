/*
 * Defines five named constants, with no data or behaviour attached.
 */
package at.lanrotix.app.ui.parts.registration.tools

enum class ConfirmationErrorAction {
    CONTACT,
    REQUEST_NEW,
    RETRY,
    LOGIN,
    CONTINUE
}
