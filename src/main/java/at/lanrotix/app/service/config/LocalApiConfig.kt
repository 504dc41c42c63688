/*
 * Targets plain HTTP on port 8080 at the given IP, which also becomes the redirect host; an
 * unparsable IP makes construction throw.
 */
package at.lanrotix.app.service.config

import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull

class LocalApiConfig(localIp: String) : ApiConfiguration {
    override val endpoint: HttpUrl = "http://$localIp:8080/rest/".toHttpUrlOrNull()!!
    override val redirectLocalHostTo: String? = localIp
}
