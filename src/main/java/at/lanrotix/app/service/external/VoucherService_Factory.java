/*
 * Supplies VoucherService to Dagger from three stored providers: the API header service, the
 * voucher API client and the API error handler. get resolves them in that order, and newInstance
 * passes them to the constructor.
 */
package at.lanrotix.app.service.external;

import at.lanrotix.app.service.external.api.ApiVoucherService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VoucherService_Factory implements Factory<VoucherService> {
  private final Provider<ApiHeaderService> apiHeaderServiceProvider;

  private final Provider<ApiVoucherService> apiVoucherServiceProvider;

  private final Provider<ApiErrorHandler> apiErrorHandlerProvider;

  public VoucherService_Factory(Provider<ApiHeaderService> apiHeaderServiceProvider,
      Provider<ApiVoucherService> apiVoucherServiceProvider,
      Provider<ApiErrorHandler> apiErrorHandlerProvider) {
    this.apiHeaderServiceProvider = apiHeaderServiceProvider;
    this.apiVoucherServiceProvider = apiVoucherServiceProvider;
    this.apiErrorHandlerProvider = apiErrorHandlerProvider;
  }

  @Override
  public VoucherService get() {
    return newInstance(apiHeaderServiceProvider.get(), apiVoucherServiceProvider.get(), apiErrorHandlerProvider.get());
  }

  /**
   * Only wraps the providers in a new factory; none of them is resolved until get is called.
   */
  public static VoucherService_Factory create(
      Provider<ApiHeaderService> apiHeaderServiceProvider,
      Provider<ApiVoucherService> apiVoucherServiceProvider,
      Provider<ApiErrorHandler> apiErrorHandlerProvider) {
    return new VoucherService_Factory(apiHeaderServiceProvider, apiVoucherServiceProvider, apiErrorHandlerProvider);
  }

  public static VoucherService newInstance(ApiHeaderService apiHeaderService,
      ApiVoucherService apiVoucherService, ApiErrorHandler apiErrorHandler) {
    // Each call builds a new VoucherService, so the constructor's parameter order must stay
    // aligned with this call and with get.
    return new VoucherService(apiHeaderService, apiVoucherService, apiErrorHandler);
  }
}
