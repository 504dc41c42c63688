/*
 * Turns ExternalModule.provideAccountManager into a factory. It keeps the module and a Context
 * provider, and each get() resolves the context and passes it to the module method.
 */
package at.lanrotix.app.service.external;

import android.accounts.AccountManager;
import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ExternalModule_ProvideAccountManagerFactory implements Factory<AccountManager> {
  private final ExternalModule module;

  private final Provider<Context> contextProvider;

  public ExternalModule_ProvideAccountManagerFactory(ExternalModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountManager get() {
    return provideAccountManager(module, contextProvider.get());
  }

  public static ExternalModule_ProvideAccountManagerFactory create(ExternalModule module,
      Provider<Context> contextProvider) {
    return new ExternalModule_ProvideAccountManagerFactory(module, contextProvider);
  }

  /**
   * Dagger's checkNotNullFromProvides throws a NullPointerException if the module returns null.
   * Callers of get() therefore never receive a null AccountManager.
   */
  public static AccountManager provideAccountManager(ExternalModule instance, Context context) {
    return Preconditions.checkNotNullFromProvides(instance.provideAccountManager(context));
  }
}
