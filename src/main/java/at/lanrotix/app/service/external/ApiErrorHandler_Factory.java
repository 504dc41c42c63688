/*
 * Builds ApiErrorHandler objects for Dagger. Each get() asks the provider for an ObjectMapper and
 * constructs a new handler, so two calls return two separate instances.
 */
package at.lanrotix.app.service.external;

import com.fasterxml.jackson.databind.ObjectMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiErrorHandler_Factory implements Factory<ApiErrorHandler> {
    private final Provider<ObjectMapper> objectMapperProvider;

    public ApiErrorHandler_Factory(Provider<ObjectMapper> objectMapperProvider) {
        this.objectMapperProvider = objectMapperProvider;
    }

    @Override
    public ApiErrorHandler get() {
        return newInstance(objectMapperProvider.get());
    }

    /**
     * create() wraps a provider for use as a Factory. newInstance() builds a handler directly from
     * an ObjectMapper the caller already holds.
     */
    public static ApiErrorHandler_Factory create(Provider<ObjectMapper> objectMapperProvider) {
        return new ApiErrorHandler_Factory(objectMapperProvider);
    }

    public static ApiErrorHandler newInstance(ObjectMapper objectMapper) {
        return new ApiErrorHandler(objectMapper);
    }
}
