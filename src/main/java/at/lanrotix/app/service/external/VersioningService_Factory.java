/*
 * Provides VersioningService to Dagger by storing providers for the app info service, the
 * versioning API and the event facade. get resolves them and passes them through newInstance to
 * the constructor.
 */
package at.lanrotix.app.service.external;

import at.lanrotix.app.service.event.EventFacade;
import at.lanrotix.app.service.external.api.ApiVersioningService;
import at.lanrotix.app.service.local.android.AppInfoService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VersioningService_Factory implements Factory<VersioningService> {
  private final Provider<AppInfoService> appInfoServiceProvider;

  private final Provider<ApiVersioningService> apiVersioningServiceProvider;

  private final Provider<EventFacade> eventFacadeProvider;

  public VersioningService_Factory(Provider<AppInfoService> appInfoServiceProvider,
      Provider<ApiVersioningService> apiVersioningServiceProvider,
      Provider<EventFacade> eventFacadeProvider) {
    this.appInfoServiceProvider = appInfoServiceProvider;
    this.apiVersioningServiceProvider = apiVersioningServiceProvider;
    this.eventFacadeProvider = eventFacadeProvider;
  }

  @Override
  public VersioningService get() {
    // Every call resolves all three providers and returns a new VersioningService; the providers'
    // own scoping decides whether the injected collaborators are shared.
    return newInstance(appInfoServiceProvider.get(), apiVersioningServiceProvider.get(), eventFacadeProvider.get());
  }

  public static VersioningService_Factory create(Provider<AppInfoService> appInfoServiceProvider,
      Provider<ApiVersioningService> apiVersioningServiceProvider,
      Provider<EventFacade> eventFacadeProvider) {
    return new VersioningService_Factory(appInfoServiceProvider, apiVersioningServiceProvider, eventFacadeProvider);
  }

  public static VersioningService newInstance(AppInfoService appInfoService,
      ApiVersioningService apiVersioningService, EventFacade eventFacade) {
    // Keeps the constructor's argument order: app info service, API client, event facade.
    return new VersioningService(appInfoService, apiVersioningService, eventFacade);
  }
}
