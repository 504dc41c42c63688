/*
 * Fixed HTTPS dev backend URL, parsed once when the object initializes, with no redirect host.
 */
package at.lanrotix.app.service.config

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

object DevApiConfig : ApiConfiguration {
    override val endpoint = "https://api-dev.learning-app.example/rest/".toHttpUrlOrNull()!!
    override val redirectLocalHostTo: String? = null
}
