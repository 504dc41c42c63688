/*
 * Supplies shared service objects: real schedulers, the wall clock, Kotlin's default Random, the
 * WorkManager and PhoneNumberUtil singletons, and the TenantFacade for the current tenant. Each
 * method builds or fetches its object when called and keeps no state of its own.
 */
package at.lanrotix.app.service

import android.content.Context

import androidx.work.WorkManager

import at.lanrotix.app.service.rx.Schedulers
import at.lanrotix.app.service.rx.impl.RealSchedulers
import at.lanrotix.app.service.tenant.TenantFacade
import at.lanrotix.app.service.tenant.getFacadeForTenant
import at.lanrotix.app.service.tenant.TenantService
import at.lanrotix.app.service.time.Clock
import at.lanrotix.app.service.time.WallClock

import com.google.i18n.phonenumbers.PhoneNumberUtil

import kotlin.random.Random

class ServiceModule {

    fun provideSchedulers(): Schedulers {
        return RealSchedulers()
    }

    fun provideClock(): Clock =
        WallClock()


    /**
     * This is the Random companion object, Kotlin's default generator, not a new seeded instance.
     */
    fun provideRandom(): Random = Random

    fun provideWorkManager(context: Context): WorkManager {
        return WorkManager.getInstance(context)
    }

    fun providePhoneNumberUtil(context: Context): PhoneNumberUtil {
        return PhoneNumberUtil.getInstance()
    }

    fun provideTenantFacade(tenantService: TenantService): TenantFacade {
        // The facade is looked up from the tenant key as it stands when this method is called.
        return getFacadeForTenant(tenantService.tenantKey)
    }
}
