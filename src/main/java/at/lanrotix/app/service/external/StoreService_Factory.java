/*
 * Creates StoreService instances for Dagger from eight dependencies: API headers, the course API,
 * billing, three transformers, the store filter DAO and analytics. Each get() resolves all eight
 * providers and hands them to newInstance, which calls the StoreService constructor, so every call
 * returns a new service. create wraps the providers without resolving them, and newInstance serves
 * code that already holds the instances.
 */
package at.lanrotix.app.service.external;

import at.lanrotix.app.persistence.StoreFilterDAO;
import at.lanrotix.app.service.analytics.Analytics;
import at.lanrotix.app.service.external.api.ApiCourseService;
import at.lanrotix.app.service.external.api.transformer.CourseInfoTransformer;
import at.lanrotix.app.service.external.api.transformer.StoreCourseTransformer;
import at.lanrotix.app.service.external.api.transformer.StoreFilterTransformer;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreService_Factory implements Factory<StoreService> {
  /**
   * This field is named headersProvider while the matching newInstance parameter is
   * apiHeaderService. Both carry the ApiHeaderService passed first to the StoreService
   * constructor.
   */
  private final Provider<ApiHeaderService> headersProvider;

  private final Provider<ApiCourseService> apiCourseServiceProvider;

  private final Provider<BillingService> billingServiceProvider;

  private final Provider<StoreCourseTransformer> storeCourseTransformerProvider;

  private final Provider<StoreFilterTransformer> storeFilterTransformerProvider;

  private final Provider<StoreFilterDAO> storeFilterDAOProvider;

  private final Provider<CourseInfoTransformer> courseInfoTransformerProvider;

  private final Provider<Analytics> analyticsProvider;

  /**
   * The eight parameter types all differ. Reordering them here, in create or in newInstance
   * relative to the StoreService constructor is therefore a compile error, not a silent miswiring.
   */
  public StoreService_Factory(Provider<ApiHeaderService> headersProvider,
      Provider<ApiCourseService> apiCourseServiceProvider,
      Provider<BillingService> billingServiceProvider,
      Provider<StoreCourseTransformer> storeCourseTransformerProvider,
      Provider<StoreFilterTransformer> storeFilterTransformerProvider,
      Provider<StoreFilterDAO> storeFilterDAOProvider,
      Provider<CourseInfoTransformer> courseInfoTransformerProvider,
      Provider<Analytics> analyticsProvider) {
    this.headersProvider = headersProvider;
    this.apiCourseServiceProvider = apiCourseServiceProvider;
    this.billingServiceProvider = billingServiceProvider;
    this.storeCourseTransformerProvider = storeCourseTransformerProvider;
    this.storeFilterTransformerProvider = storeFilterTransformerProvider;
    this.storeFilterDAOProvider = storeFilterDAOProvider;
    this.courseInfoTransformerProvider = courseInfoTransformerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public StoreService get() {
    // Providers run left to right, and one that throws stops the rest so no service is built.
    // Nothing is cached here, so repeated get() calls also repeat whatever work each provider
    // does.
    return newInstance(headersProvider.get(), apiCourseServiceProvider.get(), billingServiceProvider.get(), storeCourseTransformerProvider.get(), storeFilterTransformerProvider.get(), storeFilterDAOProvider.get(), courseInfoTransformerProvider.get(), analyticsProvider.get());
  }

  public static StoreService_Factory create(Provider<ApiHeaderService> headersProvider,
      Provider<ApiCourseService> apiCourseServiceProvider,
      Provider<BillingService> billingServiceProvider,
      Provider<StoreCourseTransformer> storeCourseTransformerProvider,
      Provider<StoreFilterTransformer> storeFilterTransformerProvider,
      Provider<StoreFilterDAO> storeFilterDAOProvider,
      Provider<CourseInfoTransformer> courseInfoTransformerProvider,
      Provider<Analytics> analyticsProvider) {
    return new StoreService_Factory(headersProvider, apiCourseServiceProvider, billingServiceProvider, storeCourseTransformerProvider, storeFilterTransformerProvider, storeFilterDAOProvider, courseInfoTransformerProvider, analyticsProvider);
  }

  public static StoreService newInstance(ApiHeaderService apiHeaderService,
      ApiCourseService apiCourseService, BillingService billingService,
      StoreCourseTransformer storeCourseTransformer,
      StoreFilterTransformer storeFilterTransformer, StoreFilterDAO storeFilterDAO,
      CourseInfoTransformer courseInfoTransformer, Analytics analytics) {
    // No null check is applied to the arguments or the result. A null from any provider reaches
    // the StoreService constructor unchanged.
    return new StoreService(apiHeaderService, apiCourseService, billingService, storeCourseTransformer, storeFilterTransformer, storeFilterDAO, courseInfoTransformer, analytics);
  }
}
