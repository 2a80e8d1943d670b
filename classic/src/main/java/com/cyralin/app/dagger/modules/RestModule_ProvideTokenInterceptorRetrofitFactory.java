/*
 * Adapts RestModule.createTokenInterceptorRetrofit to the Provider contract. get() resolves a
 * Retrofit.Builder and an OkHttpClient and passes them, with the module, to the static
 * provideTokenInterceptorRetrofit, which sets the client, builds, and rejects a null Retrofit with
 * a NullPointerException.
 */
package com.cyralin.app.dagger.modules;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RestModule_ProvideTokenInterceptorRetrofitFactory implements Provider {
    /**
     * The builder this supplies is mutated: its client is set before it is built.
     */
    private final Provider<Retrofit.Builder> builderProvider;
    private final Provider<OkHttpClient> clientProvider;
    private final RestModule module;

    public RestModule_ProvideTokenInterceptorRetrofitFactory(RestModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
        this.module = module;
        this.builderProvider = builderProvider;
        this.clientProvider = clientProvider;
    }

    public static RestModule_ProvideTokenInterceptorRetrofitFactory create(RestModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
        return new RestModule_ProvideTokenInterceptorRetrofitFactory(module, builderProvider, clientProvider);
    }

    public static Retrofit provideTokenInterceptorRetrofit(RestModule instance, Retrofit.Builder builder, OkHttpClient okHttpClient) {
        return (Retrofit) Preconditions.checkNotNull(instance.createTokenInterceptorRetrofit(builder, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The builder is resolved before the client. The resulting Retrofit keeps the client set at
     * build time, so reusing the builder later does not alter it.
     */
    @Override
    public Retrofit get() {
        return provideTokenInterceptorRetrofit(module, builderProvider.get(), clientProvider.get());
    }
}
