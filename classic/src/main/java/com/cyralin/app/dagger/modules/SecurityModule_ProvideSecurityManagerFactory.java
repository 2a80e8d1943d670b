/*
 * Supplies a SecurityManager to the dependency graph. Each get call pulls an AuthTokenRepository
 * and a SecurityService from their two providers, passes both to
 * SecurityModule.createSecurityManager and null-checks the result. Nothing is stored between
 * calls, so every get resolves both dependencies again and builds through the module.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.network.auth.api.SecurityService;
import com.cyralin.app.network.auth.manager.SecurityManager;
import com.cyralin.app.network.auth.repository.AuthTokenRepository;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SecurityModule_ProvideSecurityManagerFactory implements Provider<SecurityManager> {
  private final SecurityModule module;

  private final Provider<AuthTokenRepository> repositoryProvider;

  private final Provider<SecurityService> serviceProvider;

  public SecurityModule_ProvideSecurityManagerFactory(
      SecurityModule module,
      Provider<AuthTokenRepository> repositoryProvider,
      Provider<SecurityService> serviceProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public SecurityManager get() {
    // Both providers are queried before the module runs, repository first, in the same order that
    // provideSecurityManager declares its parameters.
    return provideSecurityManager(module, repositoryProvider.get(), serviceProvider.get());
  }

  public static SecurityModule_ProvideSecurityManagerFactory create(SecurityModule module,
      Provider<AuthTokenRepository> repositoryProvider,
      Provider<SecurityService> serviceProvider) {
    return new SecurityModule_ProvideSecurityManagerFactory(module, repositoryProvider, serviceProvider);
  }

  public static SecurityManager provideSecurityManager(SecurityModule instance,
      AuthTokenRepository authTokenRepository, SecurityService securityService) {
    // A null return from the module raises a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.createSecurityManager(authTokenRepository, securityService), "Cannot return null from a non-@Nullable @Provides method");
  }
}
