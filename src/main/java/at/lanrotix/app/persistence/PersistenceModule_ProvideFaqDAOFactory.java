/*
 * Supplies FaqDAO instances to the Dagger graph by pulling a Context and an ObjectMapper from
 * their providers and handing both to PersistenceModule.provideFaqDAO. The instance method get,
 * the static create and the static provideFaqDAO all lead to that one module method, so it stays
 * the only place the DAO is built.
 */
package at.lanrotix.app.persistence;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PersistenceModule_ProvideFaqDAOFactory implements Factory<FaqDAO> {
  private final PersistenceModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ObjectMapper> objectMapperProvider;

  public PersistenceModule_ProvideFaqDAOFactory(
      PersistenceModule module,
      Provider<Context> contextProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.objectMapperProvider = objectMapperProvider;
  }

  @Override
  public FaqDAO get() {
    // Both providers are queried on every call, not at construction, so each get sees whatever the
    // graph supplies at that moment.
    return provideFaqDAO(module, contextProvider.get(), objectMapperProvider.get());
  }

  public static PersistenceModule_ProvideFaqDAOFactory create(
      PersistenceModule module,
      Provider<Context> contextProvider,
      Provider<ObjectMapper> objectMapperProvider) {
    return new PersistenceModule_ProvideFaqDAOFactory(module, contextProvider, objectMapperProvider);
  }

  public static FaqDAO provideFaqDAO(PersistenceModule instance, Context context, ObjectMapper objectMapper) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a null
    // FaqDAO never enters the graph.
    return Preconditions.checkNotNullFromProvides(instance.provideFaqDAO(context, objectMapper));
  }
}
