/*
 * Adapts RestModule.createBaseRetrofit to the Provider contract. get() resolves a Retrofit.Builder
 * and an OkHttpClient and passes them, with the module, to the static provideBaseRetrofit, which
 * sets the client, builds, and rejects a null result with a NullPointerException.
 */
package com.cyralin.app.dagger.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RestModule_ProvideBaseRetrofitFactory implements Provider {
    private final Provider<Retrofit.Builder> builderProvider;
    private final Provider<OkHttpClient> clientProvider;
    private final RestModule module;

    public RestModule_ProvideBaseRetrofitFactory(RestModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.clientProvider = clientProvider;
    }

    public static RestModule_ProvideBaseRetrofitFactory create(RestModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
        return new RestModule_ProvideBaseRetrofitFactory(module, builderProvider, clientProvider);
    }

    public static Retrofit provideBaseRetrofit(RestModule instance, Retrofit.Builder builder, OkHttpClient okHttpClient) {
        return (Retrofit) Preconditions.checkNotNull(instance.createBaseRetrofit(builder, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The builder is resolved before the client. createBaseRetrofit sets the client on that
     * builder in place, so anyone else holding the same builder instance sees the change.
     */
    @Override
    public Retrofit get() {
        return provideBaseRetrofit(module, builderProvider.get(), clientProvider.get());
    }
}
