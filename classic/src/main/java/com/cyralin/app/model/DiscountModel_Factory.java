/*
 * Builds a new DiscountModel on each get() by reading the repository and preference helper
 * providers at call time. newInstance constructs a model directly when the caller already holds
 * both values. The providers are stored once in the constructor and never replaced.
 */
package com.cyralin.app.model;

import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.model.repository.DiscountRepository;

import javax.inject.Provider;

public final class DiscountModel_Factory implements Provider {
  private final Provider<DiscountRepository> repositoryProvider;

  private final Provider<GeneralPreferenceHelper> preferenceHelperProvider;

  public DiscountModel_Factory(Provider<DiscountRepository> repositoryProvider,
      Provider<GeneralPreferenceHelper> preferenceHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  public static DiscountModel_Factory create(Provider<DiscountRepository> repositoryProvider,
      Provider<GeneralPreferenceHelper> preferenceHelperProvider) {
    return new DiscountModel_Factory(repositoryProvider, preferenceHelperProvider);
  }

  public static DiscountModel newInstance(DiscountRepository repository,
      GeneralPreferenceHelper preferenceHelper) {
    return new DiscountModel(repository, preferenceHelper);
  }

  @Override
  public DiscountModel get() {
    // Provider values are passed in the DiscountModel constructor's order, repository first, then
    // the preference helper.
    return newInstance(repositoryProvider.get(), preferenceHelperProvider.get());
  }
}
