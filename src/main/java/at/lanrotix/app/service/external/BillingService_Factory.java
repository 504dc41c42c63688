/*
 * Builds BillingService for Dagger from a Context, a CourseService and a Clock. Each dependency is
 * taken from its provider at get() time, and every get() constructs a new BillingService.
 */
package at.lanrotix.app.service.external;

import android.content.Context;

import at.lanrotix.app.service.local.CourseService;
import at.lanrotix.app.service.time.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BillingService_Factory implements Factory<BillingService> {
    private final Provider<Context> contextProvider;
    private final Provider<CourseService> courseServiceProvider;
    private final Provider<Clock> clockProvider;

    /**
     * The providers are only stored here and are not called. Nothing is resolved until get() runs.
     */
    public BillingService_Factory(Provider<Context> contextProvider, Provider<CourseService> courseServiceProvider, Provider<Clock> clockProvider) {
        this.contextProvider = contextProvider;
        this.courseServiceProvider = courseServiceProvider;
        this.clockProvider = clockProvider;
    }

    @Override
    public BillingService get() {
        return newInstance(contextProvider.get(), courseServiceProvider.get(), clockProvider.get());
    }

    public static BillingService_Factory create(Provider<Context> contextProvider, Provider<CourseService> courseServiceProvider, Provider<Clock> clockProvider) {
        return new BillingService_Factory(contextProvider, courseServiceProvider, clockProvider);
    }

    /**
     * Builds a BillingService directly from the given objects, skipping the providers. The
     * argument order follows the BillingService constructor.
     */
    public static BillingService newInstance(Context context, CourseService courseService, Clock clock) {
        return new BillingService(context, courseService, clock);
    }
}
