/*
 * Builds AuthService for Dagger in two steps. First the constructor receives seven dependencies,
 * then AuthService_MembersInjector sets Schedulers into a field. Each get() takes a value from
 * every provider and creates a new AuthService. The static create() wraps the eight providers, and
 * the static newInstance() performs only the constructor step.
 */
package at.lanrotix.app.service.external;

import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.external.api.ApiAuthService;
import at.lanrotix.app.service.external.api.ApiUserService;
import at.lanrotix.app.service.local.AccountService;
import at.lanrotix.app.service.local.android.DeviceInfoService;
import at.lanrotix.app.service.rx.Schedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthService_Factory implements Factory<AuthService> {
    /**
     * All eight providers are kept unresolved until get(), so each dependency is looked up only
     * when an AuthService is actually requested.
     */
    private final Provider<ApiHeaderService> apiHeaderServiceProvider;
    private final Provider<ApiErrorHandler> apiErrorHandlerProvider;
    private final Provider<ApiUserService> apiUserServiceProvider;
    private final Provider<ApiAuthService> apiAuthServiceProvider;
    private final Provider<AccountService> accountServiceProvider;
    private final Provider<DeviceInfoService> deviceInfoServiceProvider;
    private final Provider<Analytics> analyticsProvider;
    private final Provider<Schedulers> schedulersProvider;

    public AuthService_Factory(Provider<ApiHeaderService> apiHeaderServiceProvider, Provider<ApiErrorHandler> apiErrorHandlerProvider, Provider<ApiUserService> apiUserServiceProvider, Provider<ApiAuthService> apiAuthServiceProvider, Provider<AccountService> accountServiceProvider, Provider<DeviceInfoService> deviceInfoServiceProvider, Provider<Analytics> analyticsProvider, Provider<Schedulers> schedulersProvider) {
        this.apiHeaderServiceProvider = apiHeaderServiceProvider;
        this.apiErrorHandlerProvider = apiErrorHandlerProvider;
        this.apiUserServiceProvider = apiUserServiceProvider;
        this.apiAuthServiceProvider = apiAuthServiceProvider;
        this.accountServiceProvider = accountServiceProvider;
        this.deviceInfoServiceProvider = deviceInfoServiceProvider;
        this.analyticsProvider = analyticsProvider;
        this.schedulersProvider = schedulersProvider;
    }

    @Override
    public AuthService get() {
        // The argument order must match the AuthService constructor exactly. Schedulers is absent
        // here because it is set through the field afterwards.
        AuthService instance = newInstance(apiHeaderServiceProvider.get(), apiErrorHandlerProvider.get(), apiUserServiceProvider.get(), apiAuthServiceProvider.get(), accountServiceProvider.get(), deviceInfoServiceProvider.get(), analyticsProvider.get());
        // This must run after construction and before the return, so the instance get() hands back
        // already has its schedulers field set.
        AuthService_MembersInjector.injectSchedulers(instance, schedulersProvider.get());
        return instance;
    }

    public static AuthService_Factory create(Provider<ApiHeaderService> apiHeaderServiceProvider, Provider<ApiErrorHandler> apiErrorHandlerProvider, Provider<ApiUserService> apiUserServiceProvider, Provider<ApiAuthService> apiAuthServiceProvider, Provider<AccountService> accountServiceProvider, Provider<DeviceInfoService> deviceInfoServiceProvider, Provider<Analytics> analyticsProvider, Provider<Schedulers> schedulersProvider) {
        return new AuthService_Factory(apiHeaderServiceProvider, apiErrorHandlerProvider, apiUserServiceProvider, apiAuthServiceProvider, accountServiceProvider, deviceInfoServiceProvider, analyticsProvider, schedulersProvider);
    }

    /**
     * Builds the instance without setting schedulers. A caller using this method directly has to
     * call AuthService_MembersInjector.injectSchedulers itself, as get() does.
     */
    public static AuthService newInstance(ApiHeaderService apiHeaderService, ApiErrorHandler apiErrorHandler, ApiUserService apiUserService, ApiAuthService apiAuthService, AccountService accountService, DeviceInfoService deviceInfoService, Analytics analytics) {
        return new AuthService(apiHeaderService, apiErrorHandler, apiUserService, apiAuthService, accountService, deviceInfoService, analytics);
    }
}
