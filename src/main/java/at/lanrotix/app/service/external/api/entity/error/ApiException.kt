/*
 * Carries an API error as an exception name, a message and a list of validation errors.
 */
package at.lanrotix.app.service.external.api.entity.error

class ApiException(
        val exception: String,
        val message: String,
        val errors: List<ApiValidationError>
)
