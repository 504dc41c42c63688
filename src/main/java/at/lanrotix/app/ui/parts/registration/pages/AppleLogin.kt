/*
 * Holds a file-private request code beside an empty AppleLogin object.
 */
package at.lanrotix.app.ui.parts.registration.pages

private const val REQUEST_CODE_APPLE_LOGIN = 226916

object AppleLogin
