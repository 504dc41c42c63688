/*
 * Builds a DeviceInfoService for Dagger from a Context provider. Each get call asks the provider
 * for a Context at that moment and passes it to the constructor, so this factory never caches a
 * service.
 */
package at.lanrotix.app.service.local.android;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceInfoService_Factory implements Factory<DeviceInfoService> {
  private final Provider<Context> contextProvider;

  public DeviceInfoService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public DeviceInfoService get() {
    // Two calls produce two separate DeviceInfoService objects, each with the Context current at
    // its call.
    return newInstance(contextProvider.get());
  }

  public static DeviceInfoService_Factory create(Provider<Context> contextProvider) {
    return new DeviceInfoService_Factory(contextProvider);
  }

  public static DeviceInfoService newInstance(Context context) {
    return new DeviceInfoService(context);
  }
}
