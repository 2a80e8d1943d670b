/*
 * Wraps privacyPresenter so that a null result fails with a NullPointerException rather than being
 * returned.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.model.UserModel;
import com.cyralin.app.presenters.PrivacyPresenter;

import dagger.internal.Preconditions;

public final class AppSupportModule_ProvidePrivacyPresenterFactory {
  public static PrivacyPresenter providePrivacyPresenter(AppSupportModule instance,
      UserModel userModel) {
    return Preconditions.checkNotNull(instance.privacyPresenter(userModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
