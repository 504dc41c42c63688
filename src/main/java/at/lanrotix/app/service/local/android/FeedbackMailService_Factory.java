/*
 * Assembles a FeedbackMailService for Dagger from two providers, one for device info and one for
 * the account service. Each get call pulls a value from both providers, in constructor order, and
 * hands them straight to the constructor. Whether those values are shared between services depends
 * on how the providers are bound.
 */
package at.lanrotix.app.service.local.android;

import at.lanrotix.app.service.local.AccountService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeedbackMailService_Factory implements Factory<FeedbackMailService> {
  private final Provider<DeviceInfoService> deviceInfoServiceProvider;

  private final Provider<AccountService> accountServiceProvider;

  public FeedbackMailService_Factory(Provider<DeviceInfoService> deviceInfoServiceProvider,
      Provider<AccountService> accountServiceProvider) {
    this.deviceInfoServiceProvider = deviceInfoServiceProvider;
    this.accountServiceProvider = accountServiceProvider;
  }

  @Override
  public FeedbackMailService get() {
    // Device info is resolved before the account service; if either provider throws, no service is
    // built and the exception reaches the caller.
    return newInstance(deviceInfoServiceProvider.get(), accountServiceProvider.get());
  }

  public static FeedbackMailService_Factory create(
      Provider<DeviceInfoService> deviceInfoServiceProvider,
      Provider<AccountService> accountServiceProvider) {
    return new FeedbackMailService_Factory(deviceInfoServiceProvider, accountServiceProvider);
  }

  public static FeedbackMailService newInstance(DeviceInfoService deviceInfoService,
      AccountService accountService) {
    // Static, so callers that already hold both dependencies can skip the providers.
    return new FeedbackMailService(deviceInfoService, accountService);
  }
}
