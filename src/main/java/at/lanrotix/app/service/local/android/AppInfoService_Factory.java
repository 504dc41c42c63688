package at.lanrotix.app.service.local.android;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppInfoService_Factory implements Factory<AppInfoService> {
  private final Provider<Context> contextProvider;

  public AppInfoService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AppInfoService get() {
    // A fresh AppInfoService is built on every call; the Context is fetched from the provider
    // each time and never cached here.
    return newInstance(contextProvider.get());
  }

  public static AppInfoService_Factory create(Provider<Context> contextProvider) {
    return new AppInfoService_Factory(contextProvider);
  }

  public static AppInfoService newInstance(Context context) {
    return new AppInfoService(context);
  }
}
