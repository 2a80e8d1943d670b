/*
 * Adapts RestModule.createTokenInterceptorClient to the Provider contract. A source OkHttpClient,
 * a TokenHandler and an AuthTokenRepository are held as providers and resolved inside get(). The
 * static provideTokenInterceptorClient passes them to the module, which derives a client with an
 * AccessTokenInterceptor added, and a null result raises a NullPointerException.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.network.auth.handler.TokenHandler;
import com.cyralin.app.network.auth.repository.AuthTokenRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class RestModule_ProvideTokenInterceptorClientFactory implements Provider {
    /**
     * This is the source client whose settings and interceptors are copied; the source itself is
     * not modified.
     */
    private final Provider<OkHttpClient> clientProvider;
    private final Provider<TokenHandler> handlerProvider;
    private final RestModule module;
    private final Provider<AuthTokenRepository> repositoryProvider;

    public RestModule_ProvideTokenInterceptorClientFactory(RestModule module, Provider<OkHttpClient> clientProvider, Provider<TokenHandler> handlerProvider, Provider<AuthTokenRepository> repositoryProvider) {
        this.module = module;
        this.clientProvider = clientProvider;
        this.handlerProvider = handlerProvider;
        this.repositoryProvider = repositoryProvider;
    }

    public static RestModule_ProvideTokenInterceptorClientFactory create(RestModule module, Provider<OkHttpClient> clientProvider, Provider<TokenHandler> handlerProvider, Provider<AuthTokenRepository> repositoryProvider) {
        return new RestModule_ProvideTokenInterceptorClientFactory(module, clientProvider, handlerProvider, repositoryProvider);
    }

    public static OkHttpClient provideTokenInterceptorClient(RestModule instance, OkHttpClient okHttpClient, TokenHandler tokenHandler, AuthTokenRepository authTokenRepository) {
        return (OkHttpClient) Preconditions.checkNotNull(instance.createTokenInterceptorClient(okHttpClient, tokenHandler, authTokenRepository), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Arguments resolve left to right: base client, then token handler, then repository. Each call
     * builds a new OkHttpClient through newBuilder, with an AccessTokenInterceptor bound to this
     * repository and handler.
     */
    @Override
    public OkHttpClient get() {
        return provideTokenInterceptorClient(module, clientProvider.get(), handlerProvider.get(), repositoryProvider.get());
    }
}
