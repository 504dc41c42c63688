/*
 * Keeps action versions and execution data in a private SharedPreferences file named versioning.
 * Each action key maps to up to three entries: the bare key holds the version, and suffixed keys
 * hold the last execution time in epoch milliseconds and the execution count. The bare key is
 * shared by setVersion and by the execution version in setActionData, so both write one and the
 * same stored value. Reads go through helpers that return null for entries never written.
 */
package at.lanrotix.app.persistence.impl

import android.content.Context
import android.content.SharedPreferences
import at.lanrotix.app.persistence.ActionData
import at.lanrotix.app.persistence.ActionStorage
import org.joda.time.Instant

/**
 * Stores version and execution information of actions in shared preferences.
 */
class ActionStorageImpl(private val context: Context) : ActionStorage {

    companion object {
        private const val VERSIONING_PREFERENCES_NAME = "versioning"
    }

    private val sharedPreferences: SharedPreferences = context.getSharedPreferences(VERSIONING_PREFERENCES_NAME, Context.MODE_PRIVATE)

    /**************************
     * Version
     *
     *
     **************************/

    override fun setVersion(key: String, version: Int) {
        // commit writes synchronously; its boolean result is ignored here.
        sharedPreferences.edit().putInt(key, version).commit()
    }

    override fun getVersion(key: String): Int? = sharedPreferences.getIntOrNull(key)


    /**************************
     * Execution Information
     *
     *
     **************************/

    override fun getActionData(key: String): ActionData {
        val lastExecutionVersionKey = versionKey(key)
        val lastExecutionTimestampKey = executionTimestampKey(key)
        val lastExecutionCountKey = executionCountKey(key)

        return ActionData(
                lastExecutionVersion = sharedPreferences.getIntOrNull(lastExecutionVersionKey),
                lastExecutionTimestamp = sharedPreferences.getLongOrNull(lastExecutionTimestampKey)?.let(Instant::ofEpochMilli),
                executionCount = sharedPreferences.getLongOrNull(lastExecutionCountKey)
        )
    }

    override fun setActionData(key: String, actionData: ActionData) {
        val lastExecutionVersionKey = versionKey(key)
        val lastExecutionTimestampKey = executionTimestampKey(key)
        val lastExecutionCountKey = executionCountKey(key)

        // Save the data with a batch edit to not persist partial information
        val editor = sharedPreferences.edit()

        // Null fields are skipped, not removed, so an earlier stored value survives; passing
        // executionCount null keeps the old count.
        actionData.lastExecutionVersion?.let({ editor.putInt(lastExecutionVersionKey, it) })

        actionData.lastExecutionTimestamp?.let({ editor.putLong(lastExecutionTimestampKey, it.millis) })

        actionData.executionCount?.let({ editor.putLong(lastExecutionCountKey, it) })

        editor.commit()
    }

    private fun versionKey(key: String) = key

    /**
     * For key intro the three entries are intro, intro__timestamp and intro__count.
     */
    private fun executionTimestampKey(key: String) = "${key}__timestamp"

    private fun executionCountKey(key: String) = "${key}__count"
}

/**
 * contains is checked first because getInt needs a default; otherwise a missing entry would read
 * as 0 and could not be told apart from a stored 0.
 */
private fun SharedPreferences.getIntOrNull(key: String): Int? = if (contains(key)) getInt(key, 0) else null

private fun SharedPreferences.getLongOrNull(key: String): Long? = if (contains(key)) getLong(key, 0) else null
