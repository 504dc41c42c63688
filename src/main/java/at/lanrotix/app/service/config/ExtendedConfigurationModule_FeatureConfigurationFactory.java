/*
 * Derives a FeatureConfiguration from the base Configuration: get() pulls a Configuration from its
 * provider and hands it to ExtendedConfigurationModule.featureConfiguration via the static helper,
 * whose null check stops a missing result.
 */
package at.lanrotix.app.service.config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExtendedConfigurationModule_FeatureConfigurationFactory implements Factory<FeatureConfiguration> {
  private final ExtendedConfigurationModule module;

  private final Provider<Configuration> configurationProvider;

  public ExtendedConfigurationModule_FeatureConfigurationFactory(
      ExtendedConfigurationModule module, Provider<Configuration> configurationProvider) {
    this.module = module;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public FeatureConfiguration get() {
    // The Configuration is looked up on each call, so nothing is cached between calls to get().
    return featureConfiguration(module, configurationProvider.get());
  }

  public static ExtendedConfigurationModule_FeatureConfigurationFactory create(
      ExtendedConfigurationModule module, Provider<Configuration> configurationProvider) {
    return new ExtendedConfigurationModule_FeatureConfigurationFactory(module, configurationProvider);
  }

  public static FeatureConfiguration featureConfiguration(ExtendedConfigurationModule instance,
      Configuration configuration) {
    return Preconditions.checkNotNullFromProvides(instance.featureConfiguration(configuration));
  }
}
