/*
 * Produces a PreferenceService for Dagger from a Context and a FeatureConfiguration. Each get call
 * reads both providers afresh and constructs a new service. The factory itself holds only the
 * providers, never a built service.
 */
package at.lanrotix.app.service.local.android;

import android.content.Context;

import at.lanrotix.app.service.config.FeatureConfiguration;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferenceService_Factory implements Factory<PreferenceService> {
  private final Provider<Context> contextProvider;

  private final Provider<FeatureConfiguration> configurationProvider;

  public PreferenceService_Factory(Provider<Context> contextProvider,
      Provider<FeatureConfiguration> configurationProvider) {
    this.contextProvider = contextProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public PreferenceService get() {
    // The Context is obtained before the configuration, and a failure in either provider aborts
    // creation.
    return newInstance(contextProvider.get(), configurationProvider.get());
  }

  public static PreferenceService_Factory create(Provider<Context> contextProvider,
      Provider<FeatureConfiguration> configurationProvider) {
    return new PreferenceService_Factory(contextProvider, configurationProvider);
  }

  public static PreferenceService newInstance(Context context,
      FeatureConfiguration configuration) {
    // Used by get, and open to callers that already hold a Context and a configuration.
    return new PreferenceService(context, configuration);
  }
}
