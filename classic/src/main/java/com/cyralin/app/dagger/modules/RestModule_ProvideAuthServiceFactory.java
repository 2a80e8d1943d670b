/*
 * Adapts RestModule.createSecurityService to the Provider contract. get() pulls a Retrofit from
 * retrofitProvider and passes it, with the module, to the static provideAuthService, which throws
 * a NullPointerException with the given message if the module returns null.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.network.auth.api.SecurityService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestModule_ProvideAuthServiceFactory implements Provider {
    /**
     * This provider is resolved on each get(), not at construction.
     */
    private final Provider<Retrofit> retrofitProvider;
    private final RestModule module;

    public RestModule_ProvideAuthServiceFactory(RestModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static RestModule_ProvideAuthServiceFactory create(RestModule module, Provider<Retrofit> retrofitProvider) {
        return new RestModule_ProvideAuthServiceFactory(module, retrofitProvider);
    }

    /**
     * This can be called without a factory instance when a Retrofit is already at hand.
     */
    public static SecurityService provideAuthService(RestModule instance, Retrofit retrofit) {
        return (SecurityService) Preconditions.checkNotNull(instance.createSecurityService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SecurityService get() {
        return provideAuthService(module, retrofitProvider.get());
    }
}
