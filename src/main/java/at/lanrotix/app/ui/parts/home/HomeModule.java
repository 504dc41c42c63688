/*
 * Supplies two objects for the home screen's activity scope: the HomeActivity passed to the
 * constructor, and a DrawerManager assembled from an activity plus nine services.
 * HomeModule_ProvideActivityFactory and HomeModule_ProvideDrawerManagerFactory call these methods
 * and null-check their results.
 */
package at.lanrotix.app.ui.parts.home;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.event.EventFacade;
import at.lanrotix.app.service.external.AuthService;
import at.lanrotix.app.service.local.AccountService;
import at.lanrotix.app.service.local.LessonAttemptService;
import at.lanrotix.app.service.local.PortalService;
import at.lanrotix.app.service.local.android.FeedbackMailService;
import at.lanrotix.app.service.rx.Schedulers;
import at.lanrotix.app.service.tenant.TenantService;
import at.lanrotix.app.ui.ActivityScope;

public class HomeModule {

    /**
     * Held for the module's lifetime; provideActivity returns this same reference on every call.
     */
    private final HomeActivity activity;


    public HomeModule(HomeActivity activity) {
        this.activity = activity;
    }

    @ActivityScope
    HomeActivity provideActivity() {
        return activity;
    }

    /**
     * Uses its activity parameter rather than the stored field, so the DrawerManager gets
     * whichever HomeActivity the caller passes. The arguments are forwarded to the DrawerManager
     * constructor in the same order, and each call makes a new object.
     */
    @ActivityScope
    DrawerManager provideDrawerManager(HomeActivity activity,
                                       AccountService accountService,
                                       PortalService portalService,
                                       LessonAttemptService lessonAttemptService,
                                       FeedbackMailService feedbackMailService,
                                       AuthService authService,
                                       EventFacade eventFacade,
                                       Analytics analytics,
                                       Schedulers schedulers,
                                       TenantService tenantService) {
        return new DrawerManager(activity, accountService, portalService, lessonAttemptService, feedbackMailService,
                authService, eventFacade, analytics, schedulers, tenantService);
    }
}
