/*
 * Provides NotificationIdService instances for Dagger, each built from the Context that the
 * provider returns at the moment get is called.
 */
package at.lanrotix.app.service.local.android;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationIdService_Factory implements Factory<NotificationIdService> {
  private final Provider<Context> contextProvider;

  public NotificationIdService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NotificationIdService get() {
    // There is no caching here, so two get calls produce two separate services.
    return newInstance(contextProvider.get());
  }

  public static NotificationIdService_Factory create(Provider<Context> contextProvider) {
    return new NotificationIdService_Factory(contextProvider);
  }

  public static NotificationIdService newInstance(Context context) {
    return new NotificationIdService(context);
  }
}
