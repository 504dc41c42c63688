/*
 * Signals that the user cancelled a login, with a fixed message.
 */
package at.lanrotix.app.ui.parts.registration.pages

class GoogleLoginCancelledException: RuntimeException("Google login cancelled")
