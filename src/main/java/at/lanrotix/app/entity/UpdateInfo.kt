package at.lanrotix.app.entity

/**
 * Represents the information needed for an update notice
 */
data class UpdateInfo(
    /**
     * Message as displayed to user
     */
    val message: String,

    /**
     * Version code of newest version
     */
    val newestVersion: Int,

    /**
     * If true, user MUST update in order to continue using app
     */
    val mustUpdate: Boolean
)
