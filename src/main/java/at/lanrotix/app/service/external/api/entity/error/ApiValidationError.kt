/*
 * Pairs a validation failure reason with optional details of any type, which may be null.
 */
package at.lanrotix.app.service.external.api.entity.error

data class ApiValidationError(
        val reason: String,
        val details: Any?
)
