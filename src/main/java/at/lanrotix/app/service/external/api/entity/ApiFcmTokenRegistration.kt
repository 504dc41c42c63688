package at.lanrotix.app.service.external.api.entity

/**
 * The push token to associate with the signed-in user.
 */
data class ApiFcmTokenRegistration(
    val fcmToken: String
)
