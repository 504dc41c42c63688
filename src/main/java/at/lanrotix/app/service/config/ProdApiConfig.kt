/*
 * Fixed HTTPS production backend URL, with no local host redirect.
 */
package at.lanrotix.app.service.config

import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

object ProdApiConfig : ApiConfiguration {
    override val endpoint = "https://api.learning-app.example/rest/".toHttpUrlOrNull()!!
    override val redirectLocalHostTo: String? = null
}
