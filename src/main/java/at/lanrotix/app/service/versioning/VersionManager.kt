package at.lanrotix.app.service.versioning

import at.lanrotix.app.persistence.ActionData

/**
 * doIfReady runs the lambda only when the action is ready, and reports whether it ran.
 */
interface VersionManager {
    /**
     * returns whether an action is ready to be executed
     */
    fun isActionReady(action: UpgradeAction): Boolean

    /**
     * returns whether provided action was executed
     */
    fun doIfReady(upgradeAction: UpgradeAction, action: () -> Unit): Boolean

    /**
     * called at application start
     */
    fun onApplicationStart()

    /**
     * gets action data
     */
    fun getActionData(action: UpgradeAction): ActionData

    /**
     * sets action as done
     */
    fun setActionDone(action: UpgradeAction)
}
