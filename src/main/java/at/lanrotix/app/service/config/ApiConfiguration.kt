/*
 * Contract for a backend target: a base HttpUrl plus an optional host string.
 */
package at.lanrotix.app.service.config

import okhttp3.HttpUrl

interface ApiConfiguration {
    val endpoint: HttpUrl
    val redirectLocalHostTo: String?
}
