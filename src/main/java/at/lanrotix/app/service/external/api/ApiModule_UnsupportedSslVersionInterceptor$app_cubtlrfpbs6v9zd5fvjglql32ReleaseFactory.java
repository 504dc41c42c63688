/*
 * Provides the Interceptor built by the module's
 * unsupportedSslVersionInterceptor$app_cubtlrfpbs6v9zd5fvjglql32Release method. That method needs
 * an Android Context and an Analytics instance. get() resolves both providers, Context first, then
 * Analytics. It passes them to the static method, which delegates to ApiModule and refuses a null
 * result.
 */
package at.lanrotix.app.service.external.api;

import android.content.Context;

import at.lanrotix.app.service.analytics.Analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

public final class ApiModule_UnsupportedSslVersionInterceptor$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory
    implements Factory<Interceptor> {
  private final ApiModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Analytics> analyticsProvider;

  public ApiModule_UnsupportedSslVersionInterceptor$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory(ApiModule module,
      Provider<Context> contextProvider,
      Provider<Analytics> analyticsProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public Interceptor get() {
    // Arguments are evaluated left to right, so contextProvider is resolved before
    // analyticsProvider on every call.
    return unsupportedSslVersionInterceptor$app_cubtlrfpbs6v9zd5fvjglql32Release(module, contextProvider.get(), analyticsProvider.get());
  }

  public static ApiModule_UnsupportedSslVersionInterceptor$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory create(ApiModule module,
      Provider<Context> contextProvider, Provider<Analytics> analyticsProvider) {
    return new ApiModule_UnsupportedSslVersionInterceptor$app_cubtlrfpbs6v9zd5fvjglql32ReleaseFactory(module, contextProvider, analyticsProvider);
  }

  public static Interceptor unsupportedSslVersionInterceptor$app_cubtlrfpbs6v9zd5fvjglql32Release(ApiModule instance, Context context, Analytics analytics) {
    // A null from the module becomes a NullPointerException here, so the interceptor must always
    // exist.
    return Preconditions.checkNotNullFromProvides(instance.unsupportedSslVersionInterceptor$app_cubtlrfpbs6v9zd5fvjglql32Release(context, analytics));
  }
}
