/*
 * Derives an ApiConfiguration from the base Configuration: get() resolves the Configuration
 * provider and passes the result to ExtendedConfigurationModule.apiConfiguration through the
 * static helper. The module is held for the factory's lifetime and reused on every call.
 */
package at.lanrotix.app.service.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtendedConfigurationModule_ApiConfigurationFactory implements Factory<ApiConfiguration> {
  private final ExtendedConfigurationModule module;

  private final Provider<Configuration> configurationProvider;

  public ExtendedConfigurationModule_ApiConfigurationFactory(ExtendedConfigurationModule module,
      Provider<Configuration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public ApiConfiguration get() {
    return apiConfiguration(module, configurationProvider.get());
  }

  public static ExtendedConfigurationModule_ApiConfigurationFactory create(
      ExtendedConfigurationModule module, Provider<Configuration> configurationProvider) {
    return new ExtendedConfigurationModule_ApiConfigurationFactory(module, configurationProvider);
  }

  public static ApiConfiguration apiConfiguration(ExtendedConfigurationModule instance,
      Configuration configuration) {
    // A null ApiConfiguration from the module ends in a NullPointerException rather than reaching
    // the injection site.
    return Preconditions.checkNotNullFromProvides(instance.apiConfiguration(configuration));
  }
}
