/*
 * Despite the method's name, returns the CardImagesRepository built by cardImagesRepository from
 * the user model, card model and preference helper, and rejects a null result with a
 * NullPointerException.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.domain.repositories.CardImagesRepository;
import com.cyralin.app.model.CardModel;
import com.cyralin.app.model.UserModel;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;

import dagger.internal.Preconditions;

public final class ApplicationModule_ProvideCheckCardUseCaseFactory {
  public static CardImagesRepository provideCheckCardUseCase(ApplicationModule instance,
      UserModel userModel, CardModel cardModel, GeneralPreferenceHelper preferenceHelper) {
    return Preconditions.checkNotNull(instance.cardImagesRepository(userModel, cardModel, preferenceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
