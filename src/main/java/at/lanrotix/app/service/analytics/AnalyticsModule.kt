/*
 * Provides the Analytics instance, built from the context, preferences and tenant service, and
 * exposes AnalyticsErrorLogger as the ErrorLogger. The Analytics it returns still needs init
 * before use.
 */
package at.lanrotix.app.service.analytics

import android.content.Context

import at.lanrotix.app.service.local.android.PreferenceService
import at.lanrotix.app.service.tenant.TenantService

class AnalyticsModule {

    fun provideAnalytics(
        context: Context,
        preferenceService: PreferenceService,
        tenantService: TenantService
    ): Analytics {
        return Analytics(context, preferenceService, tenantService)
    }

    /**
     * Binds the interface to the given logger instance without wrapping it.
     */
    fun provideErrorLogger(logger: AnalyticsErrorLogger): ErrorLogger = logger
}
