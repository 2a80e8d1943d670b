/*
 * Produces a ReplaceCardPresenter. Get fetches a CardModel from its provider, and create hands it
 * to CardModule.provideReplaceCardPresenter and rejects a null result.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.model.CardModel;
import com.cyralin.app.presenters.ReplaceCardPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardModule_ProvideUpdateIdPresenterFactory implements Provider {
  private final CardModule module;
  private final Provider<CardModel> cardModelProvider;

  public CardModule_ProvideUpdateIdPresenterFactory(CardModule module, Provider<CardModel> cardModelProvider) {
    this.module = module;
    this.cardModelProvider = cardModelProvider;
  }

  /**
   * A null result from the module throws a NullPointerException. A null cardModel is passed to the
   * module without a check.
   */
  public static ReplaceCardPresenter create(CardModule cardModule, CardModel cardModel) {
    return Preconditions.checkNotNull(cardModule.provideReplaceCardPresenter(cardModel), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ReplaceCardPresenter get() {
    return create(module, cardModelProvider.get());
  }
}
