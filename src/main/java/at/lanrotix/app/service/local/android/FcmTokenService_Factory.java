/*
 * Supplies FcmTokenService instances for Dagger. The service takes no dependencies, so one shared
 * factory object can serve every caller.
 */
package at.lanrotix.app.service.local.android;

import dagger.internal.Factory;

public final class FcmTokenService_Factory implements Factory<FcmTokenService> {
  @Override
  public FcmTokenService get() {
    return newInstance();
  }

  public static FcmTokenService_Factory create() {
    // Returns the same holder-backed factory on every call, while get still builds a new service
    // each time.
    return InstanceHolder.INSTANCE;
  }

  public static FcmTokenService newInstance() {
    return new FcmTokenService();
  }

  private static final class InstanceHolder {
    private static final FcmTokenService_Factory INSTANCE = new FcmTokenService_Factory();
  }
}
