/*
 * Wires a NotificationService for Dagger from three providers: the Android Context, the
 * NotificationIdService and Analytics. get resolves all three at call time, in constructor order,
 * and passes them to the constructor. It keeps no reference to them afterwards.
 */
package at.lanrotix.app.service.local.android;

import android.content.Context;

import at.lanrotix.app.service.analytics.Analytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NotificationService_Factory implements Factory<NotificationService> {
  private final Provider<Context> contextProvider;

  private final Provider<NotificationIdService> notificationIdServiceProvider;

  private final Provider<Analytics> analyticsProvider;

  public NotificationService_Factory(Provider<Context> contextProvider,
      Provider<NotificationIdService> notificationIdServiceProvider,
      Provider<Analytics> analyticsProvider) {
    this.contextProvider = contextProvider;
    this.notificationIdServiceProvider = notificationIdServiceProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public NotificationService get() {
    // If any of the three providers throws, no service is created and the exception propagates to
    // the caller.
    return newInstance(contextProvider.get(), notificationIdServiceProvider.get(), analyticsProvider.get());
  }

  public static NotificationService_Factory create(Provider<Context> contextProvider,
      Provider<NotificationIdService> notificationIdServiceProvider,
      Provider<Analytics> analyticsProvider) {
    return new NotificationService_Factory(contextProvider, notificationIdServiceProvider, analyticsProvider);
  }

  public static NotificationService newInstance(Context context,
      NotificationIdService notificationIdService, Analytics analytics) {
    // Static entry point for callers that already hold all three dependencies and do not need the
    // providers.
    return new NotificationService(context, notificationIdService, analytics);
  }
}
