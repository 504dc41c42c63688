/*
 * Runs the startup routing loop. On each onResume it asks StartupDispatcher for the next screen,
 * based on the current intent and the request codes already finished, and runs the returned action
 * against this activity. Screens are started for result, so onActivityResult records their codes
 * in finishedScreens and, on RESULT_OK, routes again at once. After each routing the intent is
 * replaced by an empty one, so deep-link data is handled only once.
 */
package at.lanrotix.app.ui.parts.dispatch

import android.app.Activity
import android.content.Intent
import android.os.Bundle

import at.lanrotix.app.ApplicationComponent
import at.lanrotix.app.SquirrelApplication
import at.lanrotix.app.service.analytics.Analytics
import at.lanrotix.app.service.tenant.TenantService
import at.lanrotix.app.service.versioning.VersionManager
import at.lanrotix.app.util.LoggerFactory

import javax.inject.Inject

@Suppress("ktlint:standard:property-naming")
class MainDispatchActivity : Activity() {

    /**
     * Request codes of dispatch screens that have returned, in arrival order. A code is appended
     * on every return, so duplicates can occur. The list is held in memory by this instance only.
     */
    private val finishedScreens: MutableList<Int> = mutableListOf()

    // <dependencies>
    @Inject
    internal lateinit var tenantService: TenantService

    @Inject
    internal lateinit var analytics: Analytics

    @Inject
    internal lateinit var startupDispatcher: StartupDispatcher

    @Inject
    internal lateinit var versionManager: VersionManager
    // </dependencies>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        inject(SquirrelApplication.component)
    }

    override fun onStart() {
        super.onStart()

        logger.debug("DEBUG_BRANCH MDA$instanceNumber onStart")
    }

    override fun onResume() {
        super.onResume()

        logger.debug("DEBUG_BRANCH MDA$instanceNumber onResume")
        startup()
    }

    private fun startup() {
        startupDispatcher
            .dispatchStartup(intent, finishedScreens)
            .invoke(this)

        // reset the intent so the next startup doesn't process it again
        intent = Intent()
    }

    override fun onNewIntent(intent: Intent?) {
        // Only stores the intent; routing happens in startup, which the next onResume runs.
        setIntent(intent)

        logger.debug(
            "DEBUG_BRANCH MDA$instanceNumber onNewIntent:\n" +
                "data: ${intent?.data}"
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode in StartupDispatcher.SCREENS) {
            // The code is recorded whatever the result, so a screen left with RESULT_CANCELED
            // still counts as finished.
            finishedScreens.add(requestCode)
            if (resultCode == RESULT_OK) {
                logger.debug(
                    "DEBUG_BRANCH MDA$instanceNumber onActivityResult " +
                        StartupDispatcher.screenCodeToString(requestCode)
                )
                startup()
            } else {
                logger.debug(
                    "DEBUG_BRANCH MDA$instanceNumber onActivityResult " +
                        StartupDispatcher.screenCodeToString(requestCode) + " skipped"
                )
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun inject(component: ApplicationComponent) {
        component.inject(this)
    }

    companion object {
        private val logger = LoggerFactory.getLogger(MainDispatchActivity::class.java)
        private var instanceCounter = 0
    }
    /**
     * Taken from the shared counter at construction (first instance 0, then 1, and so on) and used
     * only to tell instances apart in the logs.
     */
    private val instanceNumber = instanceCounter++
}
