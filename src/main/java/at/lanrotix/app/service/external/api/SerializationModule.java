/*
 * Builds the Jackson ObjectMapper that the Retrofit factory receives for JSON conversion.
 */
package at.lanrotix.app.service.external.api;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.datatype.joda.JodaModule;
import com.fasterxml.jackson.module.kotlin.KotlinModule;

public class SerializationModule {

  public ObjectMapper provideObjectMapper() {
    ObjectMapper objectMapper = new ObjectMapper();
    // Without this, any JSON field not mapped by the target class would make deserialization
    // throw. With it, extra server fields are skipped.
    objectMapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
    // KotlinModule lets Jackson construct Kotlin classes through their constructors. JodaModule
    // adds support for Joda-Time types.
    objectMapper.registerModule(new KotlinModule());
    objectMapper.registerModule(new JodaModule());

    return objectMapper;
  }
}
