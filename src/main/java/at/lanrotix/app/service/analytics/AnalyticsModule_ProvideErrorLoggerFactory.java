/*
 * Exposes an ErrorLogger backed by AnalyticsErrorLogger: get() takes a concrete
 * AnalyticsErrorLogger from its provider and passes it to AnalyticsModule.provideErrorLogger,
 * whose return value is what callers receive as their ErrorLogger.
 */
package at.lanrotix.app.service.analytics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnalyticsModule_ProvideErrorLoggerFactory implements Factory<ErrorLogger> {
  private final AnalyticsModule module;

  private final Provider<AnalyticsErrorLogger> loggerProvider;

  public AnalyticsModule_ProvideErrorLoggerFactory(AnalyticsModule module,
      Provider<AnalyticsErrorLogger> loggerProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ErrorLogger get() {
    return provideErrorLogger(module, loggerProvider.get());
  }

  public static AnalyticsModule_ProvideErrorLoggerFactory create(AnalyticsModule module,
      Provider<AnalyticsErrorLogger> loggerProvider) {
    return new AnalyticsModule_ProvideErrorLoggerFactory(module, loggerProvider);
  }

  public static ErrorLogger provideErrorLogger(AnalyticsModule instance,
      AnalyticsErrorLogger logger) {
    // Throws NullPointerException if the module returns null for the given logger.
    return Preconditions.checkNotNullFromProvides(instance.provideErrorLogger(logger));
  }
}
