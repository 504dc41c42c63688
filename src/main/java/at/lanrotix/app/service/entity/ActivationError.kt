/*
 * Reasons an activation can fail; OTHER covers cases without a specific value.
 */
package at.lanrotix.app.service.entity

enum class ActivationError {
    INVALID_CODE,
    UNAUTHORIZED,
    NO_SEAT,
    OTHER
}
