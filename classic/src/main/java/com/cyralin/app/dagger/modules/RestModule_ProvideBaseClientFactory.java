/*
 * Adapts RestModule.createBaseClient to the Provider contract. get() resolves the
 * RequestHeaderInterceptor and passes it, with the module, to the static provideBaseClient, which
 * rejects a null client with a NullPointerException.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.network.RequestHeaderInterceptor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RestModule_ProvideBaseClientFactory implements Provider {
    private final Provider<RequestHeaderInterceptor> interceptorProvider;
    private final RestModule module;

    public RestModule_ProvideBaseClientFactory(RestModule module, Provider<RequestHeaderInterceptor> interceptorProvider) {
        this.module = module;
        this.interceptorProvider = interceptorProvider;
    }

    public static RestModule_ProvideBaseClientFactory create(RestModule module, Provider<RequestHeaderInterceptor> interceptorProvider) {
        return new RestModule_ProvideBaseClientFactory(module, interceptorProvider);
    }

    public static OkHttpClient provideBaseClient(RestModule instance, RequestHeaderInterceptor requestHeaderInterceptor) {
        return (OkHttpClient) Preconditions.checkNotNull(instance.createBaseClient(requestHeaderInterceptor), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * createBaseClient builds a new OkHttpClient from a fresh builder on every call, so each get()
     * without outside caching yields a client with its own connection pool and dispatcher.
     */
    @Override
    public OkHttpClient get() {
        return provideBaseClient(module, interceptorProvider.get());
    }
}
