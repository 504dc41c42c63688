/*
 * Builds a TelephonyInformationService for Dagger from a Context and libphonenumber's
 * PhoneNumberUtil. Each get call takes one value from each provider and constructs a new service.
 * The factory keeps only the providers.
 */
package at.lanrotix.app.service.local.android;

import android.content.Context;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TelephonyInformationService_Factory implements Factory<TelephonyInformationService> {
  private final Provider<Context> contextProvider;

  private final Provider<PhoneNumberUtil> phoneNumberUtilProvider;

  public TelephonyInformationService_Factory(Provider<Context> contextProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    this.contextProvider = contextProvider;
    this.phoneNumberUtilProvider = phoneNumberUtilProvider;
  }

  @Override
  public TelephonyInformationService get() {
    // The PhoneNumberUtil comes from its own provider rather than being created here, so the
    // binding decides whether one instance is shared across services.
    return newInstance(contextProvider.get(), phoneNumberUtilProvider.get());
  }

  public static TelephonyInformationService_Factory create(Provider<Context> contextProvider,
      Provider<PhoneNumberUtil> phoneNumberUtilProvider) {
    return new TelephonyInformationService_Factory(contextProvider, phoneNumberUtilProvider);
  }

  public static TelephonyInformationService newInstance(Context context,
      PhoneNumberUtil phoneNumberUtil) {
    // Static path for callers that already have both arguments.
    return new TelephonyInformationService(context, phoneNumberUtil);
  }
}
