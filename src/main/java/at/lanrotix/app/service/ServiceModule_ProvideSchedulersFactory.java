/*
 * Hands Dagger a Schedulers object from ServiceModule.provideSchedulers through the static helper
 * and its null check. Nothing here caches the result, so each get() invokes the module method
 * anew.
 */
package at.lanrotix.app.service;

import at.lanrotix.app.service.rx.Schedulers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModule_ProvideSchedulersFactory implements Factory<Schedulers> {
  private final ServiceModule module;

  public ServiceModule_ProvideSchedulersFactory(ServiceModule module) {
    this.module = module;
  }

  @Override
  public Schedulers get() {
    return provideSchedulers(module);
  }

  public static ServiceModule_ProvideSchedulersFactory create(ServiceModule module) {
    return new ServiceModule_ProvideSchedulersFactory(module);
  }

  public static Schedulers provideSchedulers(ServiceModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideSchedulers());
  }
}
