/*
 * Exposes SerializationModule's ObjectMapper to the graph. It has no dependencies: get() calls the
 * module directly through the static provideObjectMapper, which rejects a null result.
 */
package at.lanrotix.app.service.external.api;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SerializationModule_ProvideObjectMapperFactory
    implements Factory<ObjectMapper> {
  private final SerializationModule module;

  public SerializationModule_ProvideObjectMapperFactory(SerializationModule module) {
    this.module = module;
  }

  @Override
  public ObjectMapper get() {
    // Each call builds a new ObjectMapper, because the module method creates one every time and
    // nothing is cached here.
    return provideObjectMapper(module);
  }

  public static SerializationModule_ProvideObjectMapperFactory create(SerializationModule module) {
    return new SerializationModule_ProvideObjectMapperFactory(module);
  }

  public static ObjectMapper provideObjectMapper(SerializationModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideObjectMapper());
  }
}
