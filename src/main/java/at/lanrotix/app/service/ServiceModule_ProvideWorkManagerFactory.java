/*
 * Dagger factory that turns a ServiceModule and a Context provider into WorkManager instances.
 * create() and the constructor only store both, and the static provideWorkManager can be called
 * directly with a concrete module and context.
 */
package at.lanrotix.app.service;

import android.content.Context;

import androidx.work.WorkManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Nothing is cached here: each get() calls ServiceModule.provideWorkManager(context) afresh with
 * the Context the provider returns at that moment.
 */
public final class ServiceModule_ProvideWorkManagerFactory implements Factory<WorkManager> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public ServiceModule_ProvideWorkManagerFactory(ServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public WorkManager get() {
    return provideWorkManager(module, contextProvider.get());
  }

  public static ServiceModule_ProvideWorkManagerFactory create(ServiceModule module,
      Provider<Context> contextProvider) {
    return new ServiceModule_ProvideWorkManagerFactory(module, contextProvider);
  }

  public static WorkManager provideWorkManager(ServiceModule instance, Context context) {
    // Fails with a NullPointerException if the module method returns null, instead of handing null
    // on to the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideWorkManager(context));
  }
}
