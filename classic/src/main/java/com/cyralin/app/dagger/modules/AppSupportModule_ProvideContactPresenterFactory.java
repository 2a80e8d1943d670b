/*
 * Passes the contact model, user model and preference helper to contactUsPresenter and rejects a
 * null result with a NullPointerException.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.model.ContactModel;
import com.cyralin.app.model.UserModel;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.presenters.ContactUsPresenter;

import dagger.internal.Preconditions;

public final class AppSupportModule_ProvideContactPresenterFactory {
  public static ContactUsPresenter provideContactPresenter(AppSupportModule instance,
      ContactModel contactModel, UserModel userModel,
      GeneralPreferenceHelper preferenceHelper) {
    return Preconditions.checkNotNull(instance.contactUsPresenter(contactModel, userModel, preferenceHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
