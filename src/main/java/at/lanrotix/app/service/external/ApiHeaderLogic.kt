/*
 * Holds HTTP header names and builds the Bearer value for the Authorization header.
 */
package at.lanrotix.app.service.external

object ApiHeaderLogic {
    const val AUTH_HEADER_KEY = "Authorization"
    const val ACCEPT_VERSION_HEADER_KEY = "Accept-version"

    @JvmStatic
    fun constructAuthHeader(token: String) = "Bearer $token"
}
