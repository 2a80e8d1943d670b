/*
 * Supplies a VimeoService to the dependency graph. On every get call it passes the ISICApplication
 * from applicationProvider to RestModule.createVimeoService and rejects a null result. The static
 * create and provideVimeoService methods let callers build the factory or the service directly,
 * without going through get.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.network.VimeoService;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class RestModule_ProvideVimeoServiceFactory implements Provider<VimeoService> {
  private final RestModule module;

  private final Provider<ISICApplication> applicationProvider;

  public RestModule_ProvideVimeoServiceFactory(
      RestModule module,
      Provider<ISICApplication> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public VimeoService get() {
    return provideVimeoService(module, applicationProvider.get());
  }

  public static RestModule_ProvideVimeoServiceFactory create(RestModule module,
      Provider<ISICApplication> applicationProvider) {
    return new RestModule_ProvideVimeoServiceFactory(module, applicationProvider);
  }

  public static VimeoService provideVimeoService(RestModule instance, ISICApplication application) {
    // A null from createVimeoService ends in a NullPointerException carrying this message instead
    // of reaching the caller.
    return Preconditions.checkNotNull(instance.createVimeoService(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
