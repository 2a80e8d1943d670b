/*
 * Adapts RestModule.createCountryDeserializer to the Provider contract. get() resolves a Context
 * and passes it, with the module, to the static provideCountryDeserializer, which throws a
 * NullPointerException with the given message on a null result.
 */
package com.cyralin.app.dagger.modules;

import android.content.Context;

import com.cyralin.app.model.serialization.CountryDeserializer;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestModule_ProvideCountryDeserializerFactory implements Provider {
    private final Provider<Context> contextProvider;
    private final RestModule module;

    public RestModule_ProvideCountryDeserializerFactory(RestModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static RestModule_ProvideCountryDeserializerFactory create(RestModule module, Provider<Context> contextProvider) {
        return new RestModule_ProvideCountryDeserializerFactory(module, contextProvider);
    }

    public static CountryDeserializer provideCountryDeserializer(RestModule instance, Context context) {
        return (CountryDeserializer) Preconditions.checkNotNull(instance.createCountryDeserializer(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call makes the module construct a new CountryDeserializer from the current context, so
     * any sharing has to come from wrapping this provider.
     */
    @Override
    public CountryDeserializer get() {
        return provideCountryDeserializer(module, contextProvider.get());
    }
}
