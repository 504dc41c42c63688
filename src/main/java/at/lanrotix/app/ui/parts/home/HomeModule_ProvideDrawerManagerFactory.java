/*
 * Builds a DrawerManager on demand by pulling one value from each of ten providers and passing
 * them, with a fixed HomeModule, to HomeModule.provideDrawerManager. The constructor or create
 * stores the module and the providers. get() resolves the providers at call time and hands off to
 * the static provideDrawerManager, which makes the module call and rejects a null result. Nothing
 * is cached here: each get() asks every provider again and, with HomeModule as shown, yields a new
 * DrawerManager. Any single-instance behaviour for the activity scope has to come from whatever
 * wraps this factory.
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

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeModule_ProvideDrawerManagerFactory implements Factory<DrawerManager> {
    /**
     * Used directly rather than through a provider, so the same module object serves every get().
     */
    private final HomeModule module;

    /**
     * Supplies the HomeActivity; with HomeModule_ProvideActivityFactory in this slot, it is the
     * activity the module was built with.
     */
    private final Provider<HomeActivity> activityProvider;

    private final Provider<AccountService> accountServiceProvider;

    private final Provider<PortalService> portalServiceProvider;

    private final Provider<LessonAttemptService> lessonAttemptServiceProvider;

    private final Provider<FeedbackMailService> feedbackMailServiceProvider;

    private final Provider<AuthService> authServiceProvider;

    private final Provider<EventFacade> eventFacadeProvider;

    private final Provider<Analytics> analyticsProvider;

    private final Provider<Schedulers> schedulersProvider;

    private final Provider<TenantService> tenantServiceProvider;

    public HomeModule_ProvideDrawerManagerFactory(
            HomeModule module,
            Provider<HomeActivity> activityProvider,
            Provider<AccountService> accountServiceProvider,
            Provider<PortalService> portalServiceProvider,
            Provider<LessonAttemptService> lessonAttemptServiceProvider,
            Provider<FeedbackMailService> feedbackMailServiceProvider,
            Provider<AuthService> authServiceProvider,
            Provider<EventFacade> eventFacadeProvider,
            Provider<Analytics> analyticsProvider,
            Provider<Schedulers> schedulersProvider,
            Provider<TenantService> tenantServiceProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
        this.accountServiceProvider = accountServiceProvider;
        this.portalServiceProvider = portalServiceProvider;
        this.lessonAttemptServiceProvider = lessonAttemptServiceProvider;
        this.feedbackMailServiceProvider = feedbackMailServiceProvider;
        this.authServiceProvider = authServiceProvider;
        this.eventFacadeProvider = eventFacadeProvider;
        this.analyticsProvider = analyticsProvider;
        this.schedulersProvider = schedulersProvider;
        this.tenantServiceProvider = tenantServiceProvider;
    }

    /**
     * Java evaluates arguments left to right, so the providers are asked in parameter order. If
     * portalServiceProvider throws, for example, the activity and account service have already
     * been fetched but nothing after them, and the module is never called.
     */
    @Override
    public DrawerManager get() {
        return provideDrawerManager(
                module,
                activityProvider.get(),
                accountServiceProvider.get(),
                portalServiceProvider.get(),
                lessonAttemptServiceProvider.get(),
                feedbackMailServiceProvider.get(),
                authServiceProvider.get(),
                eventFacadeProvider.get(),
                analyticsProvider.get(),
                schedulersProvider.get(),
                tenantServiceProvider.get());
    }

    /**
     * Static counterpart of the constructor: the module comes first, then the ten providers in the
     * same order as provideDrawerManager's parameters.
     */
    public static HomeModule_ProvideDrawerManagerFactory create(
            HomeModule module,
            Provider<HomeActivity> activityProvider,
            Provider<AccountService> accountServiceProvider,
            Provider<PortalService> portalServiceProvider,
            Provider<LessonAttemptService> lessonAttemptServiceProvider,
            Provider<FeedbackMailService> feedbackMailServiceProvider,
            Provider<AuthService> authServiceProvider,
            Provider<EventFacade> eventFacadeProvider,
            Provider<Analytics> analyticsProvider,
            Provider<Schedulers> schedulersProvider,
            Provider<TenantService> tenantServiceProvider) {
        return new HomeModule_ProvideDrawerManagerFactory(
                module,
                activityProvider,
                accountServiceProvider,
                portalServiceProvider,
                lessonAttemptServiceProvider,
                feedbackMailServiceProvider,
                authServiceProvider,
                eventFacadeProvider,
                analyticsProvider,
                schedulersProvider,
                tenantServiceProvider);
    }

    /**
     * Static, so a caller that already holds the values can build a DrawerManager without a
     * factory. The module is passed in as instance because the target method is an instance
     * method.
     */
    public static DrawerManager provideDrawerManager(
            HomeModule instance,
            HomeActivity activity,
            AccountService accountService,
            PortalService portalService,
            LessonAttemptService lessonAttemptService,
            FeedbackMailService feedbackMailService,
            AuthService authService,
            EventFacade eventFacade,
            Analytics analytics,
            Schedulers schedulers,
            TenantService tenantService) {
        // checkNotNullFromProvides throws NullPointerException if the module returns null.
        // HomeModule's own method always returns a new object, so this fires only for a subclass
        // that overrides it.
        return Preconditions.checkNotNullFromProvides(
                instance.provideDrawerManager(
                        activity,
                        accountService,
                        portalService,
                        lessonAttemptService,
                        feedbackMailService,
                        authService,
                        eventFacade,
                        analytics,
                        schedulers,
                        tenantService));
    }
}
