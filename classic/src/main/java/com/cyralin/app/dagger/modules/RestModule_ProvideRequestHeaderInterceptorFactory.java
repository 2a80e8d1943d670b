/*
 * Adapts RestModule.createRequestHeaderInterceptor to the Provider contract. get() passes the held
 * module to the static provideRequestHeaderInterceptor, which rejects a null interceptor with a
 * NullPointerException carrying the given message.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.network.RequestHeaderInterceptor;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestModule_ProvideRequestHeaderInterceptorFactory implements Provider {
    private final RestModule module;

    public RestModule_ProvideRequestHeaderInterceptorFactory(RestModule module) {
        this.module = module;
    }

    public static RestModule_ProvideRequestHeaderInterceptorFactory create(RestModule module) {
        return new RestModule_ProvideRequestHeaderInterceptorFactory(module);
    }

    public static RequestHeaderInterceptor provideRequestHeaderInterceptor(RestModule instance) {
        return (RequestHeaderInterceptor) Preconditions.checkNotNull(instance.createRequestHeaderInterceptor(), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * There are no dependencies; each call makes the module construct a new
     * RequestHeaderInterceptor.
     */
    @Override
    public RequestHeaderInterceptor get() {
        return provideRequestHeaderInterceptor(module);
    }
}
