/*
 * Adapts RestModule.createTokenHandler to the Provider contract. get() resolves an
 * AuthTokenRepository and passes it, with the module, to the static provideTokenHandler, which
 * wraps it in a TokenHandlerImpl and rejects null with a NullPointerException.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.network.auth.handler.TokenHandler;
import com.cyralin.app.network.auth.repository.AuthTokenRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestModule_ProvideTokenHandlerFactory implements Provider {
    private final RestModule module;
    private final Provider<AuthTokenRepository> repositoryProvider;

    public RestModule_ProvideTokenHandlerFactory(RestModule module, Provider<AuthTokenRepository> repositoryProvider) {
        this.module = module;
        this.repositoryProvider = repositoryProvider;
    }

    public static RestModule_ProvideTokenHandlerFactory create(RestModule module, Provider<AuthTokenRepository> repositoryProvider) {
        return new RestModule_ProvideTokenHandlerFactory(module, repositoryProvider);
    }

    public static TokenHandler provideTokenHandler(RestModule instance, AuthTokenRepository authTokenRepository) {
        return (TokenHandler) Preconditions.checkNotNull(instance.createTokenHandler(authTokenRepository), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call wraps the resolved repository in a new TokenHandlerImpl. Two handlers share a
     * repository only if repositoryProvider returns the same instance.
     */
    @Override
    public TokenHandler get() {
        return provideTokenHandler(module, repositoryProvider.get());
    }
}
