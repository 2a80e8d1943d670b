/*
 * Adapts RestModule.createAuthTokenRepository to the Provider contract. Context and TokenService
 * are held as providers and resolved only inside get(), context first and then token service. Both
 * go to the static provideAuthTokenRepository, which rejects a null repository with a
 * NullPointerException.
 */
package com.cyralin.app.dagger.modules;

import android.content.Context;

import com.cyralin.app.network.auth.api.TokenService;
import com.cyralin.app.network.auth.repository.AuthTokenRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestModule_ProvideAuthTokenRepositoryFactory implements Provider {
    private final Provider<Context> contextProvider;
    private final RestModule module;
    /**
     * Because this lookup waits until get(), the TokenService need not exist when the factory is
     * constructed.
     */
    private final Provider<TokenService> tokenServiceProvider;

    public RestModule_ProvideAuthTokenRepositoryFactory(RestModule module, Provider<Context> contextProvider, Provider<TokenService> tokenServiceProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.tokenServiceProvider = tokenServiceProvider;
    }

    public static RestModule_ProvideAuthTokenRepositoryFactory create(RestModule module, Provider<Context> contextProvider, Provider<TokenService> tokenServiceProvider) {
        return new RestModule_ProvideAuthTokenRepositoryFactory(module, contextProvider, tokenServiceProvider);
    }

    public static AuthTokenRepository provideAuthTokenRepository(RestModule instance, Context context, TokenService tokenService) {
        return (AuthTokenRepository) Preconditions.checkNotNull(instance.createAuthTokenRepository(context, tokenService), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Each call makes the module build a new AuthTokenRepositoryImpl, so any reuse has to come
     * from wrapping this provider.
     */
    @Override
    public AuthTokenRepository get() {
        return provideAuthTokenRepository(module, contextProvider.get(), tokenServiceProvider.get());
    }
}
