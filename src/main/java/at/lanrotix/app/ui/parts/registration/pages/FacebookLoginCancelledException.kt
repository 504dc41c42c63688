/*
 * Signals that the user cancelled the Facebook login dialog.
 */
package at.lanrotix.app.ui.parts.registration.pages

class FacebookLoginCancelledException : RuntimeException("Facebook login cancelled")
