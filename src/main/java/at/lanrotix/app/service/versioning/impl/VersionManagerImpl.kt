package at.lanrotix.app.service.versioning.impl

import at.lanrotix.app.persistence.ActionData
import at.lanrotix.app.persistence.ActionStorage
import at.lanrotix.app.service.local.android.AppInfoService
import at.lanrotix.app.service.time.Clock
import at.lanrotix.app.service.versioning.UpgradeAction
import at.lanrotix.app.service.versioning.UpgradeAction.UpgradeType
import at.lanrotix.app.service.versioning.UpgradeAction.VersionType
import at.lanrotix.app.service.versioning.VersionManager
import at.lanrotix.app.util.LoggerFactory

/**
 * Tracks the app's version code across starts under the "current" and "previous" keys, and decides
 * whether an upgrade action may run.
 */
class VersionManagerImpl constructor(
    private val actionStorage: ActionStorage,
    private val appInfoService: AppInfoService,
    private val clock: Clock
) : VersionManager {
    companion object {
        private const val CURRENT_VERSION_KEY = "current"
        private const val PREVIOUS_VERSION_KEY = "previous"

        private val logger = LoggerFactory.getLogger(VersionManagerImpl::class.java)
    }

    override fun onApplicationStart() {
        val newVersion = appInfoService.versionCode
        val previousVersion = actionStorage.getVersion(PREVIOUS_VERSION_KEY)
        val currentVersion = actionStorage.getVersion(CURRENT_VERSION_KEY)
        logger.info("From stored version $currentVersion (prev: $previousVersion) to $newVersion")
        when {
            currentVersion == null -> {
                // first time we store a version stuff
                actionStorage.setVersion(CURRENT_VERSION_KEY, newVersion)
                // Equal install and update times mean a fresh install. Otherwise an existing
                // install is starting without a stored version, so previous is recorded as one
                // lower (e.g. 42 gives 41), which lets FIRST_UPDATE actions fire.
                if (appInfoService.lastUpdateTime == appInfoService.firstInstallTime) {
                    // new install...nothing to store here
                } else {
                    // this is the first start, but no install, so we count that as a start with the previous version
                    actionStorage.setVersion(PREVIOUS_VERSION_KEY, newVersion - 1)
                }
            }
            // On a plain restart or a downgrade both stored versions stay unchanged.
            newVersion <= currentVersion -> {
                // newVersion can't be less than the current version. currentVersion is the "newVersion" and the newVersion will be the fallback
            }
            else -> {
                // currentVersion is less than the new version
                actionStorage.setVersion(CURRENT_VERSION_KEY, newVersion)
                actionStorage.setVersion(PREVIOUS_VERSION_KEY, currentVersion)
            }
        }
    }

    /**
     * Writes only when no timestamp exists, so repeated calls never reset the interval start.
     */
    fun initLastExecutionForInterval(action: UpgradeAction) {
        val execution = actionStorage.getActionData(action.key)
        if (execution.lastExecutionTimestamp == null) {
            // start counting the interval from now
            actionStorage.setActionData(action.key,
                execution.copy(lastExecutionTimestamp = clock.now())
            )
        }
    }

    /**
     * Missing execution count is treated as 0, so the first completion stores 1.
     */
    override fun setActionDone(action: UpgradeAction) {
        val actionData = actionStorage.getActionData(action.key)
        val version = appInfoService.versionCode
        val now = clock.now()
        val copy = actionData.copy(
            lastExecutionVersion = version,
            executionCount = (actionData.executionCount ?: 0L) + 1,
            lastExecutionTimestamp = now
        )
        actionStorage.setActionData(action.key, copy)
    }

    override fun isActionReady(action: UpgradeAction): Boolean {
        val previousVersion = actionStorage.getVersion(PREVIOUS_VERSION_KEY)
        val currentVersion = appInfoService.versionCode
        val actionVersion = action.version
        val executionVersion = actionStorage.getActionData(action.key).lastExecutionVersion
        var lastExecutionTimestamp = actionStorage.getActionData(action.key).lastExecutionTimestamp
        // The first check only starts the timer, so an INTERVAL action waits one full interval
        // before its first run.
        if (action.type == UpgradeType.INTERVAL && lastExecutionTimestamp == null) {
            // if not set, do init of the last execution
            logger.info("Initialising last execution for interval ${action.key}")
            initLastExecutionForInterval(action)
            lastExecutionTimestamp = actionStorage.getActionData(action.key).lastExecutionTimestamp
        }
        val executionCount = (actionStorage.getActionData(action.key).executionCount ?: 0L).toInt()
        // Intervals are picked by execution count. For [a, b, c]: counts 0, 1 and 2 give a, b and
        // c, and count 3 or more gives null, so it never runs again. For [a, b, -1]: count 0 gives
        // a, and every count from 1 on gives b. A null list also gives null.
        val intervalInMillis = action.interval?.run {
            if (executionCount >= size - 1) {
                if (last() == -1L) {
                    // if last is -1, we want to execute each time the last element
                    get(size - 2)
                } else {
                    if (executionCount == size - 1) {
                        // if last is not -1, we want to execute just one time that the last element is used
                        last()
                    } else {
                        null
                    }
                }
            } else {
                // take the right interval
                get(executionCount)
            }
        }
        val actionNotExecutedYet = executionVersion == null
        // An action never executed counts as not executed in this version.
        val actionNotExecutedInThisVersion = executionVersion?.let { executionVersion < currentVersion } ?: true
        // With no stored previous version this is false, so FIRST_UPDATE cannot fire.
        val upgradedFromThePreviousVersion = previousVersion?.let { it < currentVersion } ?: false
        return when (action.type) {
            UpgradeType.FIRST_START -> {
                // all executions available where version has changed + never executed before
                actionNotExecutedInThisVersion
                        && actionNotExecutedYet
                        && (actionVersion == null || isReadyWithVersion(currentVersion, executionVersion, actionVersion))
            }
            UpgradeType.EVERY_UPDATE -> {
                // all executions available where version has changed
                actionNotExecutedInThisVersion
                        && (actionVersion == null || isReadyWithVersion(currentVersion, executionVersion, actionVersion))
            }
            UpgradeType.FIRST_UPDATE -> {
                // all executions available where version has changed, previous version was active and is not executed yet
                actionNotExecutedInThisVersion
                        && actionNotExecutedYet
                        && upgradedFromThePreviousVersion
                        && (actionVersion == null || isReadyWithVersion(currentVersion, executionVersion, actionVersion))
            }
            UpgradeType.ALWAYS -> {
                // execute it
                actionVersion == null || isReadyWithVersion(currentVersion, executionVersion, actionVersion)
            }
            UpgradeType.INTERVAL -> {
                // Elvis binds tighter than &&, so the version check applies to the timer result.
                // The timer result is ready only when last run plus interval is strictly before
                // now; it is false for a null timestamp or interval.
                lastExecutionTimestamp?.let { lastExecution ->
                    intervalInMillis?.let { interval ->
                        lastExecution.millis + interval < clock.now().millis
                    }
                } ?: false && (actionVersion == null || isReadyWithVersion(
                    currentVersion,
                    executionVersion,
                    actionVersion
                ))
            }
        }
    }

    /**
     * The action runs before it is marked done. If it throws, nothing is recorded and it stays
     * ready.
     */
    override fun doIfReady(upgradeAction: UpgradeAction, action: () -> Unit): Boolean {
        if (isActionReady(upgradeAction)) {
            logger.debug("Action ready: $upgradeAction")
            action.invoke()
            setActionDone(upgradeAction)
            return true
        }
        return false
    }

    override fun getActionData(action: UpgradeAction): ActionData = actionStorage.getActionData(action.key)

    /**
     * SINGLE and BEFORE compare the running version. FOR compares the version of the last
     * execution instead.
     */
    private fun isReadyWithVersion(
        currentVersion: Int,
        storedVersion: Int?,
        targetVersion: UpgradeAction.Version
    ): Boolean {
        return when (targetVersion.type) {
            VersionType.SINGLE -> {
                currentVersion == targetVersion.version
            }
            VersionType.BEFORE -> {
                // Inclusive: a target of 10 still matches version 10.
                currentVersion <= targetVersion.version
            }
            VersionType.FOR -> {
                // An action never executed always passes FOR.
                storedVersion?.let { stored -> stored <= targetVersion.version } ?: true
            }
        }
    }
}
