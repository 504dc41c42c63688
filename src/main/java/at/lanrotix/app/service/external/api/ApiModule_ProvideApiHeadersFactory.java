/*
 * Supplies ApiHeaderService to the Dagger graph. Each get takes an AccountService from its
 * provider and passes it to ApiModule.provideApiHeaders. The static provideApiHeaders method lets
 * the same build run without a factory instance.
 */
package at.lanrotix.app.service.external.api;

import at.lanrotix.app.service.external.ApiHeaderService;
import at.lanrotix.app.service.local.AccountService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApiModule_ProvideApiHeadersFactory implements Factory<ApiHeaderService> {
  private final ApiModule module;

  private final Provider<AccountService> accountServiceProvider;

  public ApiModule_ProvideApiHeadersFactory(ApiModule module,
      Provider<AccountService> accountServiceProvider) {
    this.module = module;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public ApiHeaderService get() {
    // The account service is fetched on every get, so the factory holds no header service of its
    // own.
    return provideApiHeaders(module, accountServiceProvider.get());
  }

  public static ApiModule_ProvideApiHeadersFactory create(ApiModule module,
      Provider<AccountService> accountServiceProvider) {
    return new ApiModule_ProvideApiHeadersFactory(module, accountServiceProvider);
  }

  public static ApiHeaderService provideApiHeaders(ApiModule instance,
      AccountService accountService) {
    // checkNotNullFromProvides throws if the module returns null, so the graph never receives a
    // null header service.
    return Preconditions.checkNotNullFromProvides(instance.provideApiHeaders(accountService));
  }
}
