/*
 * Exposes CardModule's AppLinkMatcher through the Provider interface and null-checks what the
 * module returns.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.applinks.AppLinkMatcher;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardModule_ProvideAppLinkMatcherFactory implements Provider {
  private final CardModule module;

  public CardModule_ProvideAppLinkMatcherFactory(CardModule module) {
    this.module = module;
  }

  /**
   * This create returns the matcher itself rather than a factory instance, so get and outside
   * callers share one code path. A null from provideAppLinkMatcher becomes a NullPointerException.
   */
  public static AppLinkMatcher create(CardModule cardModule) {
    return Preconditions.checkNotNull(cardModule.provideAppLinkMatcher(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public AppLinkMatcher get() {
    return create(module);
  }
}
