/*
 * Supplies AudioStorageService from an Android Context provider and an OkHttp client provider:
 * get() resolves both and hands them to newInstance, which invokes the constructor, and create()
 * wraps the providers.
 */
package at.lanrotix.app.service.local;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class AudioStorageService_Factory implements Factory<AudioStorageService> {
  private final Provider<Context> contextProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AudioStorageService_Factory(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.contextProvider = contextProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public AudioStorageService get() {
    // Each call resolves both providers anew, so the service gets whatever instances those
    // providers return at that moment.
    return newInstance(contextProvider.get(), okHttpClientProvider.get());
  }

  public static AudioStorageService_Factory create(Provider<Context> contextProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new AudioStorageService_Factory(contextProvider, okHttpClientProvider);
  }

  public static AudioStorageService newInstance(Context context, OkHttpClient okHttpClient) {
    return new AudioStorageService(context, okHttpClient);
  }
}
