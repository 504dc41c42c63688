/*
 * Supplies a PhoneNumberUtil by resolving a Context and handing it to
 * ServiceModule.providePhoneNumberUtil. The Context provider is stored unresolved and queried on
 * every get(), so a Context is fetched only when a PhoneNumberUtil is requested, and again on each
 * request.
 */
package at.lanrotix.app.service;

import android.content.Context;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ServiceModule_ProvidePhoneNumberUtilFactory implements Factory<PhoneNumberUtil> {
  private final ServiceModule module;

  private final Provider<Context> contextProvider;

  public ServiceModule_ProvidePhoneNumberUtilFactory(ServiceModule module,
      Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public PhoneNumberUtil get() {
    return providePhoneNumberUtil(module, contextProvider.get());
  }

  public static ServiceModule_ProvidePhoneNumberUtilFactory create(ServiceModule module,
      Provider<Context> contextProvider) {
    return new ServiceModule_ProvidePhoneNumberUtilFactory(module, contextProvider);
  }

  public static PhoneNumberUtil providePhoneNumberUtil(ServiceModule instance, Context context) {
    // A null return from the module fails here with a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.providePhoneNumberUtil(context));
  }
}
