package com.cyralin.app.model.repository;

import com.cyralin.app.network.ISICService;

import javax.inject.Provider;

/**
 * Dependency-injection provider that builds DiscountRepository from an ISICService provider. It
 * lives in the same package, so it can reach the package-private constructor.
 */
public final class DiscountRepository_Factory implements Provider<DiscountRepository> {
  private final Provider<ISICService> serviceProvider;

  public DiscountRepository_Factory(Provider<ISICService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public DiscountRepository get() {
    // Each call constructs a new repository around whatever service the provider returns.
    return newInstance(serviceProvider.get());
  }

  public static DiscountRepository_Factory create(Provider<ISICService> serviceProvider) {
    return new DiscountRepository_Factory(serviceProvider);
  }

  public static DiscountRepository newInstance(ISICService service) {
    return new DiscountRepository(service);
  }
}
