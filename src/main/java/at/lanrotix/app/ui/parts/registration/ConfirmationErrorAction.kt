/*
 * Lists five named actions, with no fields or behaviour.
 */
package at.lanrotix.app.ui.parts.registration

enum class ConfirmationErrorAction {
    CONTACT, REQUEST_NEW, RETRY, LOGIN, CONTINUE
}
