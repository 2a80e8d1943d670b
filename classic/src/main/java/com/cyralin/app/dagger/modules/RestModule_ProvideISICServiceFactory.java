/*
 * Adapts RestModule.createISICService to the Provider contract. get() resolves a Retrofit and
 * passes it, with the module, to the static provideISICService, which throws a
 * NullPointerException with the given message if no service comes back.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.network.ISICService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestModule_ProvideISICServiceFactory implements Provider {
    private final Provider<Retrofit> retrofitProvider;
    private final RestModule module;

    public RestModule_ProvideISICServiceFactory(RestModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    public static RestModule_ProvideISICServiceFactory create(RestModule module, Provider<Retrofit> retrofitProvider) {
        return new RestModule_ProvideISICServiceFactory(module, retrofitProvider);
    }

    public static ISICService provideISICService(RestModule instance, Retrofit retrofit) {
        return (ISICService) Preconditions.checkNotNull(instance.createISICService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * The service implementation takes the base URL, client and converters of whichever Retrofit
     * retrofitProvider returns.
     */
    @Override
    public ISICService get() {
        return provideISICService(module, retrofitProvider.get());
    }
}
