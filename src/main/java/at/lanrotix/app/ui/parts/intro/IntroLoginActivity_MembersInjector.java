/*
 * Fills an IntroLoginActivity's fields from four providers. The base-class analytics goes through
 * BaseActivity_MembersInjector, then versionManager, accountService and portalService go through
 * the static setters here, in that order.
 */
package at.lanrotix.app.ui.parts.intro;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.local.AccountService;
import at.lanrotix.app.service.local.PortalService;
import at.lanrotix.app.service.versioning.VersionManager;
import at.lanrotix.app.ui.parts.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The provider fields are final and set once in the constructor, so one injector can serve many
 * activity instances, asking each provider anew on every injectMembers call.
 */
@SuppressWarnings("WeakerAccess")
public final class IntroLoginActivity_MembersInjector implements MembersInjector<IntroLoginActivity> {
    private final Provider<Analytics> analyticsProvider;

    private final Provider<VersionManager> versionManagerProvider;

    private final Provider<AccountService> accountServiceProvider;

    private final Provider<PortalService> portalServiceProvider;

    /**
     * create below is the static equivalent and takes the providers in the same order.
     */
    public IntroLoginActivity_MembersInjector(
            Provider<Analytics> analyticsProvider,
            Provider<VersionManager> versionManagerProvider,
            Provider<AccountService> accountServiceProvider,
            Provider<PortalService> portalServiceProvider) {
        this.analyticsProvider = analyticsProvider;
        this.versionManagerProvider = versionManagerProvider;
        this.accountServiceProvider = accountServiceProvider;
        this.portalServiceProvider = portalServiceProvider;
    }

    public static MembersInjector<IntroLoginActivity> create(
            Provider<Analytics> analyticsProvider,
            Provider<VersionManager> versionManagerProvider,
            Provider<AccountService> accountServiceProvider,
            Provider<PortalService> portalServiceProvider) {
        return new IntroLoginActivity_MembersInjector(
                analyticsProvider,
                versionManagerProvider,
                accountServiceProvider,
                portalServiceProvider);
    }

    /**
     * If a provider throws, the fields before it are already written and the later ones keep their
     * old values. For example, a failing accountServiceProvider leaves analytics and
     * versionManager set and portalService untouched.
     */
    @Override
    public void injectMembers(IntroLoginActivity instance) {
        BaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        injectVersionManager(instance, versionManagerProvider.get());
        injectAccountService(instance, accountServiceProvider.get());
        injectPortalService(instance, portalServiceProvider.get());
    }

    /**
     * Each setter writes one field and can be called without an injector instance.
     */
    public static void injectVersionManager(
            IntroLoginActivity instance, VersionManager versionManager) {
        instance.versionManager = versionManager;
    }

    public static void injectAccountService(
            IntroLoginActivity instance, AccountService accountService) {
        instance.accountService = accountService;
    }

    public static void injectPortalService(IntroLoginActivity instance, PortalService portalService) {
        instance.portalService = portalService;
    }
}
