/*
 * Wraps the device language string sent with registration data.
 */
package at.lanrotix.app.service.external.api.entity

data class ApiMiscInformation(
    val deviceLanguage: String
)
