/*
 * Supplies a TokenService to the dependency graph. Each get call asks retrofitProvider for a
 * Retrofit, hands it to RestModule.createTokenService and returns the result after a null check.
 * Nothing is cached here, so every get builds through the module again.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.network.auth.api.TokenService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RestModule_ProvideTokenServiceFactory implements Provider<TokenService> {
  private final RestModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RestModule_ProvideTokenServiceFactory(
      RestModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public TokenService get() {
    return provideTokenService(module, retrofitProvider.get());
  }

  public static RestModule_ProvideTokenServiceFactory create(RestModule module,
      Provider<Retrofit> retrofitProvider) {
    return new RestModule_ProvideTokenServiceFactory(module, retrofitProvider);
  }

  public static TokenService provideTokenService(RestModule instance, Retrofit retrofit) {
    // Preconditions.checkNotNull throws a NullPointerException with this message when the module
    // returns null, so injection sites never receive a null service.
    return Preconditions.checkNotNull(instance.createTokenService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
