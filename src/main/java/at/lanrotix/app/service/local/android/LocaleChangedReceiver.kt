/*
 * Reacts to a system locale change by clearing the billing service's cache and trying again to add
 * the demo course.
 */
package at.lanrotix.app.service.local.android

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import at.lanrotix.app.Injector
import at.lanrotix.app.service.external.BillingService
import at.lanrotix.app.service.local.DemoCourseManager
import at.lanrotix.app.util.LoggerFactory

import javax.inject.Inject

class LocaleChangedReceiver : BroadcastReceiver() {
    companion object {
        private val logger = LoggerFactory.getLogger(LocaleChangedReceiver::class.java)
    }

    @Inject
    internal lateinit var billingService: BillingService
    @Inject
    internal lateinit var demoCourseManager: DemoCourseManager

    override fun onReceive(context: Context, intent: Intent) {
        // Other actions return before injection, so dependencies are injected only for the locale
        // broadcast.
        if (intent.action != Intent.ACTION_LOCALE_CHANGED) {
            return
        }

        // Injection has to happen before either lateinit field is used; reading them earlier
        // throws.
        Injector.component.inject(this)

        logger.debug("Received language changed broadcast")

        billingService.clearCache()

        // Try to reapply demo course
        demoCourseManager.tryAddDemoCourse()
    }
}
