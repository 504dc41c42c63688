/*
 * Produces the Analytics service from three dependencies: a Context, a PreferenceService and a
 * TenantService. get() resolves all three providers, then passes them to
 * AnalyticsModule.provideAnalytics through the static helper, whose null check rejects a missing
 * result. Each get() resolves the providers afresh and calls the module again.
 */
package at.lanrotix.app.service.analytics;

import android.content.Context;

import at.lanrotix.app.service.local.android.PreferenceService;
import at.lanrotix.app.service.tenant.TenantService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideAnalyticsFactory implements Factory<Analytics> {
  private final AnalyticsModule module;

  private final Provider<Context> contextProvider;

  private final Provider<PreferenceService> preferenceServiceProvider;

  private final Provider<TenantService> tenantServiceProvider;

  public AnalyticsModule_ProvideAnalyticsFactory(AnalyticsModule module,
      Provider<Context> contextProvider, Provider<PreferenceService> preferenceServiceProvider,
      Provider<TenantService> tenantServiceProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.preferenceServiceProvider = preferenceServiceProvider;
    this.tenantServiceProvider = tenantServiceProvider;
  }

  @Override
  public Analytics get() {
    // Java evaluates arguments left to right, so the Context is obtained before the
    // PreferenceService, and that before the TenantService.
    return provideAnalytics(module, contextProvider.get(), preferenceServiceProvider.get(), tenantServiceProvider.get());
  }

  public static AnalyticsModule_ProvideAnalyticsFactory create(AnalyticsModule module,
      Provider<Context> contextProvider, Provider<PreferenceService> preferenceServiceProvider,
      Provider<TenantService> tenantServiceProvider) {
    return new AnalyticsModule_ProvideAnalyticsFactory(module, contextProvider, preferenceServiceProvider, tenantServiceProvider);
  }

  public static Analytics provideAnalytics(AnalyticsModule instance, Context context,
      PreferenceService preferenceService, TenantService tenantService) {
    return Preconditions.checkNotNullFromProvides(instance.provideAnalytics(context, preferenceService, tenantService));
  }
}
