/*
 * Builds FavoriteModel instances from providers of its repository and preference helper.
 */
package com.cyralin.app.model;

import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.model.repository.FavoriteRepository;

import javax.inject.Provider;

public final class FavoriteModel_Factory implements Provider<FavoriteModel> {
  private final Provider<FavoriteRepository> repositoryProvider;

  private final Provider<GeneralPreferenceHelper> preferenceHelperProvider;

  public FavoriteModel_Factory(Provider<FavoriteRepository> repositoryProvider,
      Provider<GeneralPreferenceHelper> preferenceHelperProvider) {
    this.repositoryProvider = repositoryProvider;
    this.preferenceHelperProvider = preferenceHelperProvider;
  }

  @Override
  public FavoriteModel get() {
    // Each call asks both providers again and constructs a new FavoriteModel, so instances are not
    // shared unless a caller keeps one.
    return newInstance(repositoryProvider.get(), preferenceHelperProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get is called.
   */
  public static FavoriteModel_Factory create(Provider<FavoriteRepository> repositoryProvider,
      Provider<GeneralPreferenceHelper> preferenceHelperProvider) {
    return new FavoriteModel_Factory(repositoryProvider, preferenceHelperProvider);
  }

  /**
   * Direct construction path that get also uses; it bypasses the providers.
   */
  public static FavoriteModel newInstance(FavoriteRepository repository,
      GeneralPreferenceHelper preferenceHelper) {
    return new FavoriteModel(repository, preferenceHelper);
  }
}
