/*
 * Builds a CardVerificationPresenter. It asks the injected CardModel provider for a model, passes
 * it to CardModule.provideCardVerificationPresenter and null-checks the result.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.model.CardModel;
import com.cyralin.app.presenters.CardVerificationPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CardModule_ProvideCardVerificationPresenterFactory implements Provider {
  private final CardModule module;
  private final Provider<CardModel> cardModelProvider;

  public CardModule_ProvideCardVerificationPresenterFactory(CardModule module, Provider<CardModel> cardModelProvider) {
    this.module = module;
    this.cardModelProvider = cardModelProvider;
  }

  public static CardVerificationPresenter create(CardModule cardModule, CardModel cardModel) {
    return Preconditions.checkNotNull(cardModule.provideCardVerificationPresenter(cardModel), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CardVerificationPresenter get() {
    // Nothing is cached here: each get fetches a CardModel and asks the module for a presenter
    // again.
    return create(module, cardModelProvider.get());
  }
}
