/*
 * Passes a GeneralPreferenceHelper to CardModule.provideSettingsPresenter and serves the resulting
 * SettingsPresenter through get. The static create does the same work for callers that already
 * hold a helper.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.presenters.SettingsPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardModule_ProvideSettingsPresenterFactory
    implements Provider {
  private final CardModule module;
  private final Provider<GeneralPreferenceHelper> generalPreferenceHelperProvider;

  public CardModule_ProvideSettingsPresenterFactory(CardModule module,
      Provider<GeneralPreferenceHelper> generalPreferenceHelperProvider) {
    this.module = module;
    this.generalPreferenceHelperProvider = generalPreferenceHelperProvider;
  }

  /**
   * A null presenter from the module is not returned but turned into a NullPointerException with
   * the Dagger message.
   */
  public static SettingsPresenter create(CardModule cardModule,
      GeneralPreferenceHelper generalPreferenceHelper) {
    return Preconditions.checkNotNull(
        cardModule.provideSettingsPresenter(generalPreferenceHelper),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SettingsPresenter get() {
    // The helper provider is called on every get, before the module method runs.
    return create(module, generalPreferenceHelperProvider.get());
  }
}
