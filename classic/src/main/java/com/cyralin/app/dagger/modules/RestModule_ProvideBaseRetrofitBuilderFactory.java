/*
 * Adapts RestModule.createBaseRetrofitBuilder to the Provider contract. get() resolves the
 * converter factory and passes it, with the module, to the static provideBaseRetrofitBuilder,
 * which rejects null with a NullPointerException.
 */
package com.cyralin.app.dagger.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class RestModule_ProvideBaseRetrofitBuilderFactory implements Provider {
    private final Provider<Converter.Factory> factoryProvider;
    private final RestModule module;

    public RestModule_ProvideBaseRetrofitBuilderFactory(RestModule module, Provider<Converter.Factory> factoryProvider) {
        this.module = module;
        this.factoryProvider = factoryProvider;
    }

    public static RestModule_ProvideBaseRetrofitBuilderFactory create(RestModule module, Provider<Converter.Factory> factoryProvider) {
        return new RestModule_ProvideBaseRetrofitBuilderFactory(module, factoryProvider);
    }

    public static Retrofit.Builder provideBaseRetrofitBuilder(RestModule instance, Converter.Factory factory) {
        return (Retrofit.Builder) Preconditions.checkNotNull(instance.createBaseRetrofitBuilder(factory), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call yields a new Retrofit.Builder that already has the base URL, converter and RxJava2
     * call adapter but no client; callers set the client before building.
     */
    @Override
    public Retrofit.Builder get() {
        return provideBaseRetrofitBuilder(module, factoryProvider.get());
    }
}
