/*
 * Provides application-wide objects built around the single ISICApplication given at construction.
 * It exposes that object both as Context and as ISICApplication, and builds the card repository,
 * card images repository and navigator from the dependencies passed in.
 */
package com.cyralin.app.dagger.modules;

import android.content.Context;

import com.cyralin.app.ISICApplication;
import com.cyralin.app.data.repository.CardImagesRepositoryImpl;
import com.cyralin.app.domain.repositories.CardImagesRepository;
import com.cyralin.app.domain.repositories.CardRepository;
import com.cyralin.app.domain.repositories.IntentRepository;
import com.cyralin.app.domain.repositories.RemoteCardRepository;
import com.cyralin.app.model.CardModel;
import com.cyralin.app.model.UserModel;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.network.ISICService;
import com.cyralin.app.ui.AppNavigator;

public class ApplicationModule {

  /**
   * Returned by both context() and application(), so both bindings resolve to this same object.
   */
  private final ISICApplication application;

  public ApplicationModule(ISICApplication application) {
    this.application = application;
  }

  Context context() {
    return application;
  }

  ISICApplication application() {
    return application;
  }

  /**
   * The card repository is the remote implementation backed by the given ISICService.
   */
  CardRepository cardRepository(ISICService isicService) {
    return new RemoteCardRepository(isicService);
  }

  /**
   * Each call creates a new CardImagesRepositoryImpl from the user model, card model and
   * preference helper.
   */
  CardImagesRepository cardImagesRepository(UserModel userModel, CardModel cardModel,
      GeneralPreferenceHelper preferenceHelper) {
    return new CardImagesRepositoryImpl(userModel, cardModel, preferenceHelper);
  }

  /**
   * Each call creates a new AppNavigator from the preference helper and intent repository.
   */
  AppNavigator appNavigator(GeneralPreferenceHelper preferenceHelper,
      IntentRepository intentRepository) {
    return new AppNavigator(preferenceHelper, intentRepository);
  }
}
