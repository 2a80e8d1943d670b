/*
 * Adapts RestModule.createGson to the Provider contract. get() resolves a CountryDeserializer and
 * passes it, with the module, to the static provideGson, which rejects a null Gson with a
 * NullPointerException carrying the given message.
 */
package com.cyralin.app.dagger.modules;

import com.google.gson.Gson;
import com.cyralin.app.model.serialization.CountryDeserializer;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestModule_ProvideGsonFactory implements Provider {
    private final Provider<CountryDeserializer> deserializerProvider;
    private final RestModule module;

    public RestModule_ProvideGsonFactory(RestModule module, Provider<CountryDeserializer> deserializerProvider) {
        this.module = module;
        this.deserializerProvider = deserializerProvider;
    }

    public static RestModule_ProvideGsonFactory create(RestModule module, Provider<CountryDeserializer> deserializerProvider) {
        return new RestModule_ProvideGsonFactory(module, deserializerProvider);
    }

    public static Gson provideGson(RestModule instance, CountryDeserializer countryDeserializer) {
        return (Gson) Preconditions.checkNotNull(instance.createGson(countryDeserializer), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * createGson builds a new Gson on every call, with a fresh pair of exclusion strategies around
     * the given deserializer.
     */
    @Override
    public Gson get() {
        return provideGson(module, deserializerProvider.get());
    }
}
