/*
 * Supplies an AppLinkMatcher by calling UserModule.provideAppLinkMatcher. That method takes no
 * dependencies, so the factory holds only the module instance.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.applinks.AppLinkMatcher;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideAppLinkMatcherFactory implements Provider<AppLinkMatcher> {
  private final UserModule module;

  public UserModule_ProvideAppLinkMatcherFactory(UserModule module) {
    this.module = module;
  }

  @Override
  public AppLinkMatcher get() {
    return provideAppLinkMatcher(module);
  }

  public static AppLinkMatcher provideAppLinkMatcher(UserModule instance) {
    // A null matcher is turned into a NullPointerException with this message.
    return Preconditions.checkNotNull(instance.provideAppLinkMatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
