/*
 * Supplies the module's ISICApplication, either through the Provider get method or by passing a
 * module straight to the static method.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.ISICApplication;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationModule_ProvideApplicationFactory implements Provider<ISICApplication> {
  private final ApplicationModule module;

  public ApplicationModule_ProvideApplicationFactory(ApplicationModule module) {
    this.module = module;
  }

  public static ApplicationModule_ProvideApplicationFactory create(ApplicationModule module) {
    return new ApplicationModule_ProvideApplicationFactory(module);
  }

  public static ISICApplication provideApplication(ApplicationModule instance) {
    return Preconditions.checkNotNull(instance.application(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ISICApplication get() {
    // Each get asks the module again and returns the object it was constructed with, so every call
    // yields the same application.
    return provideApplication(module);
  }
}
