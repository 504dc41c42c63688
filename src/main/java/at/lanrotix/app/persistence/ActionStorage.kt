package at.lanrotix.app.persistence

/**
 * Stores version as well as execution information of actions
 */
interface ActionStorage {
    fun getVersion(key: String): Int?
    fun setVersion(key: String, version: Int)

    /**
     * Never returns null. Values that were never stored come back as null fields.
     */
    fun getActionData(key: String): ActionData
    fun setActionData(key: String, actionData: ActionData)
}
