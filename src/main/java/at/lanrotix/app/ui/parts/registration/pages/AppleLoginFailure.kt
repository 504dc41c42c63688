/*
 * An exception that carries an error string under a fixed message.
 */
package at.lanrotix.app.ui.parts.registration.pages

class AppleLoginFailure(val error: String) : Exception("Apple login failed")
