/*
 * Fills an IntroActivity's fields from five providers. injectMembers writes the base-class
 * analytics through BaseActivity_MembersInjector, then versionManager, preferenceService and
 * tenantService, and finally the activity's own analytics through the setters here. Two of the
 * providers share the type Provider<Analytics> and are told apart only by their position in the
 * constructor and create.
 */
package at.lanrotix.app.ui.parts.intro;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.local.android.PreferenceService;
import at.lanrotix.app.service.tenant.TenantService;
import at.lanrotix.app.service.versioning.VersionManager;
import at.lanrotix.app.ui.parts.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The provider fields are final and set once, so the injector can be reused, asking each provider
 * anew on every injectMembers call.
 */
@SuppressWarnings("WeakerAccess")
public final class IntroActivity_MembersInjector implements MembersInjector<IntroActivity> {
    private final Provider<Analytics> analyticsProvider;

    private final Provider<VersionManager> versionManagerProvider;

    private final Provider<PreferenceService> preferenceServiceProvider;

    private final Provider<TenantService> tenantServiceProvider;

    /**
     * Feeds IntroActivity's analytics through injectAnalytics below, separately from
     * analyticsProvider, which feeds the base-class setter.
     */
    private final Provider<Analytics> introAnalyticsProvider;

    /**
     * analyticsProvider and introAnalyticsProvider have the same type, so passing them in swapped
     * order still compiles. The first and fifth arguments decide which Analytics reaches which
     * field.
     */
    public IntroActivity_MembersInjector(
            Provider<Analytics> analyticsProvider,
            Provider<VersionManager> versionManagerProvider,
            Provider<PreferenceService> preferenceServiceProvider,
            Provider<TenantService> tenantServiceProvider,
            Provider<Analytics> introAnalyticsProvider) {
        this.analyticsProvider = analyticsProvider;
        this.versionManagerProvider = versionManagerProvider;
        this.preferenceServiceProvider = preferenceServiceProvider;
        this.tenantServiceProvider = tenantServiceProvider;
        this.introAnalyticsProvider = introAnalyticsProvider;
    }

    public static MembersInjector<IntroActivity> create(
            Provider<Analytics> analyticsProvider,
            Provider<VersionManager> versionManagerProvider,
            Provider<PreferenceService> preferenceServiceProvider,
            Provider<TenantService> tenantServiceProvider,
            Provider<Analytics> introAnalyticsProvider) {
        return new IntroActivity_MembersInjector(
                analyticsProvider,
                versionManagerProvider,
                preferenceServiceProvider,
                tenantServiceProvider,
                introAnalyticsProvider);
    }

    /**
     * The activity's own analytics is written last, after the base-class one. Both providers are
     * asked on each injection, so the two fields hold distinct objects whenever the providers hand
     * out new instances.
     */
    @Override
    public void injectMembers(IntroActivity instance) {
        BaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        injectVersionManager(instance, versionManagerProvider.get());
        injectPreferenceService(instance, preferenceServiceProvider.get());
        injectTenantService(instance, tenantServiceProvider.get());
        injectAnalytics(instance, introAnalyticsProvider.get());
    }

    public static void injectVersionManager(
            IntroActivity instance, VersionManager versionManager) {
        instance.versionManager = versionManager;
    }

    public static void injectPreferenceService(
            IntroActivity instance, PreferenceService preferenceService) {
        instance.preferenceService = preferenceService;
    }

    public static void injectTenantService(IntroActivity instance, TenantService tenantService) {
        instance.tenantService = tenantService;
    }

    /**
     * Shares its name with the base injector's injectAnalytics but takes an IntroActivity, so it
     * writes the field reached as instance.analytics on that type.
     */
    public static void injectAnalytics(IntroActivity instance, Analytics analytics) {
        instance.analytics = analytics;
    }
}
