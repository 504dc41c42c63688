/*
 * Exposes ServiceModule.provideRandom to Dagger as a Factory for Kotlin's Random; get() routes
 * through the static provideRandom, so the same null check guards both the instance path and the
 * static path.
 */
package at.lanrotix.app.service;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.random.Random;

public final class ServiceModule_ProvideRandomFactory implements Factory<Random> {
  private final ServiceModule module;

  public ServiceModule_ProvideRandomFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Random get() {
    return provideRandom(module);
  }

  public static ServiceModule_ProvideRandomFactory create(ServiceModule module) {
    return new ServiceModule_ProvideRandomFactory(module);
  }

  public static Random provideRandom(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideRandom());
  }
}
