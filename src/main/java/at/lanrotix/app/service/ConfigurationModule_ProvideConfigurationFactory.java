/*
 * Lets Dagger obtain a Configuration from ConfigurationModule: get() forwards to the static
 * provideConfiguration, which calls the module and checks its result. Each call reaches the module
 * again, which hands back one of two shared INSTANCE objects.
 */
package at.lanrotix.app.service;

import at.lanrotix.app.service.config.Configuration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigurationModule_ProvideConfigurationFactory implements Factory<Configuration> {
  private final ConfigurationModule module;

  public ConfigurationModule_ProvideConfigurationFactory(ConfigurationModule module) {
    this.module = module;
  }

  @Override
  public Configuration get() {
    return provideConfiguration(module);
  }

  public static ConfigurationModule_ProvideConfigurationFactory create(ConfigurationModule module) {
    return new ConfigurationModule_ProvideConfigurationFactory(module);
  }

  public static Configuration provideConfiguration(ConfigurationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideConfiguration());
  }
}
