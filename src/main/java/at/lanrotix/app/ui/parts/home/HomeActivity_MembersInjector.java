/*
 * Fills a HomeActivity's dependency fields from eight javax.inject Providers held by this Dagger
 * MembersInjector. The constructor or create stores the providers. injectMembers then asks each
 * provider for a value and writes it through a static setter. The analytics value goes through
 * BaseActivity_MembersInjector.injectAnalytics, and the other seven values go through the setters
 * declared here. Nothing is cached between calls, so injecting a second activity asks every
 * provider again.
 */
package at.lanrotix.app.ui.parts.home;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.external.AuthService;
import at.lanrotix.app.service.local.AccountService;
import at.lanrotix.app.service.rx.Schedulers;
import at.lanrotix.app.service.tenant.TenantService;
import at.lanrotix.app.service.versioning.VersionManager;
import at.lanrotix.app.ui.parts.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

import org.greenrobot.eventbus.EventBus;

/**
 * The eight provider fields are final and set once in the constructor, so one injector can fill
 * any number of HomeActivity instances.
 */
@SuppressWarnings("WeakerAccess")
public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
    /**
     * Supplies the value that BaseActivity_MembersInjector writes, not one of the setters below.
     */
    private final Provider<Analytics> analyticsProvider;

    private final Provider<VersionManager> versionManagerProvider;

    private final Provider<Schedulers> schedulersProvider;

    private final Provider<AccountService> accountServiceProvider;

    private final Provider<AuthService> authServiceProvider;

    private final Provider<EventBus> updateBusProvider;

    /**
     * When this value comes from HomeModule.provideDrawerManager, building the DrawerManager
     * itself takes a HomeActivity as an argument.
     */
    private final Provider<DrawerManager> drawerManagerProvider;

    private final Provider<TenantService> tenantServiceProvider;

    public HomeActivity_MembersInjector(
            Provider<Analytics> analyticsProvider,
            Provider<VersionManager> versionManagerProvider,
            Provider<Schedulers> schedulersProvider,
            Provider<AccountService> accountServiceProvider,
            Provider<AuthService> authServiceProvider,
            Provider<EventBus> updateBusProvider,
            Provider<DrawerManager> drawerManagerProvider,
            Provider<TenantService> tenantServiceProvider) {
        this.analyticsProvider = analyticsProvider;
        this.versionManagerProvider = versionManagerProvider;
        this.schedulersProvider = schedulersProvider;
        this.accountServiceProvider = accountServiceProvider;
        this.authServiceProvider = authServiceProvider;
        this.updateBusProvider = updateBusProvider;
        this.drawerManagerProvider = drawerManagerProvider;
        this.tenantServiceProvider = tenantServiceProvider;
    }

    /**
     * Static counterpart of the constructor, taking the same providers in the same order.
     */
    public static MembersInjector<HomeActivity> create(
            Provider<Analytics> analyticsProvider,
            Provider<VersionManager> versionManagerProvider,
            Provider<Schedulers> schedulersProvider,
            Provider<AccountService> accountServiceProvider,
            Provider<AuthService> authServiceProvider,
            Provider<EventBus> updateBusProvider,
            Provider<DrawerManager> drawerManagerProvider,
            Provider<TenantService> tenantServiceProvider) {
        return new HomeActivity_MembersInjector(
                analyticsProvider,
                versionManagerProvider,
                schedulersProvider,
                accountServiceProvider,
                authServiceProvider,
                updateBusProvider,
                drawerManagerProvider,
                tenantServiceProvider);
    }

    /**
     * Writes happen in a fixed order: the base-class analytics first, then the seven fields
     * declared here in field order. Each get() runs just before its assignment. If the fourth
     * provider (accountService) throws, for example, analytics, versionManager and schedulers are
     * already set, and the remaining fields keep their previous values.
     */
    @Override
    public void injectMembers(HomeActivity instance) {
        BaseActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
        injectVersionManager(instance, versionManagerProvider.get());
        injectSchedulers(instance, schedulersProvider.get());
        injectAccountService(instance, accountServiceProvider.get());
        injectAuthService(instance, authServiceProvider.get());
        injectUpdateBus(instance, updateBusProvider.get());
        injectDrawerManager(instance, drawerManagerProvider.get());
        injectTenantService(instance, tenantServiceProvider.get());
    }

    /**
     * Each static setter assigns one field directly, so the target field must be reachable from
     * this package. A caller can set a single dependency without building an injector.
     */
    public static void injectVersionManager(HomeActivity instance, VersionManager versionManager) {
        instance.versionManager = versionManager;
    }

    public static void injectSchedulers(HomeActivity instance, Schedulers schedulers) {
        instance.schedulers = schedulers;
    }

    public static void injectAccountService(HomeActivity instance, AccountService accountService) {
        instance.accountService = accountService;
    }

    public static void injectAuthService(HomeActivity instance, AuthService authService) {
        instance.authService = authService;
    }

    public static void injectUpdateBus(HomeActivity instance, EventBus updateBus) {
        instance.updateBus = updateBus;
    }

    public static void injectDrawerManager(HomeActivity instance, DrawerManager drawerManager) {
        instance.drawerManager = drawerManager;
    }

    public static void injectTenantService(HomeActivity instance, TenantService tenantService) {
        instance.tenantService = tenantService;
    }
}
