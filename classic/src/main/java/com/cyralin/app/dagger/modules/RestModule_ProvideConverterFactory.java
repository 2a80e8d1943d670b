/*
 * Adapts RestModule.createConverter to the Provider contract. get() resolves a Gson and passes it,
 * with the module, to the static provideConverter, which wraps it in a GsonConverterFactory and
 * rejects null with a NullPointerException.
 */
package com.cyralin.app.dagger.modules;

import com.google.gson.Gson;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;

public final class RestModule_ProvideConverterFactory implements Provider {
    private final Provider<Gson> gsonProvider;
    private final RestModule module;

    public RestModule_ProvideConverterFactory(RestModule module, Provider<Gson> gsonProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
    }

    public static RestModule_ProvideConverterFactory create(RestModule module, Provider<Gson> gsonProvider) {
        return new RestModule_ProvideConverterFactory(module, gsonProvider);
    }

    public static Converter.Factory provideConverter(RestModule instance, Gson gson) {
        return (Converter.Factory) Preconditions.checkNotNull(instance.createConverter(gson), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The converter wraps whatever Gson the provider returns, so that Gson's adapters and
     * exclusion rules decide how bodies are mapped.
     */
    @Override
    public Converter.Factory get() {
        return provideConverter(module, gsonProvider.get());
    }
}
