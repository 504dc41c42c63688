/*
 * Supplies ApiQuestionService to Dagger's object graph. get() takes a Retrofit from
 * adapterProvider and passes it, with the stored ApiModule, to the static provide method. That
 * method delegates to the module and rejects a null result. Nothing is cached here, so each get()
 * asks the provider and the module again.
 */
package at.lanrotix.app.service.external.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiModule_ProvideApiQuestionService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory
    implements Factory<ApiQuestionService> {
  private final ApiModule module;

  private final Provider<Retrofit> adapterProvider;

  public ApiModule_ProvideApiQuestionService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory(ApiModule module,
      Provider<Retrofit> adapterProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
  }

  @Override
  public ApiQuestionService get() {
    return provideApiQuestionService$app_cubtlrfpbs6v9zd5fvjglql32Release(module, adapterProvider.get());
  }

  public static ApiModule_ProvideApiQuestionService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory create(ApiModule module,
      Provider<Retrofit> adapterProvider) {
    return new ApiModule_ProvideApiQuestionService$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory(module, adapterProvider);
  }

  public static ApiQuestionService provideApiQuestionService$app_cubtlrfpbs6v9zd5fvjglql32Release(ApiModule instance,
      Retrofit adapter) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a module that yields no service fails at injection time rather than at a later call.
    return Preconditions.checkNotNullFromProvides(instance.provideApiQuestionService$app_cubtlrfpbs6v9zd5fvjglql32Release(adapter));
  }
}
