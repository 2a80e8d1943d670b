/*
 * Wraps aboutUsPresenter so that a null result fails with a NullPointerException rather than being
 * returned.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.model.UserModel;
import com.cyralin.app.presenters.AboutUsPresenter;

import dagger.internal.Preconditions;

public final class AppSupportModule_ProvideAboutUsPresenterFactory {
  public static AboutUsPresenter provideAboutUsPresenter(AppSupportModule instance,
      UserModel userModel) {
    return Preconditions.checkNotNull(instance.aboutUsPresenter(userModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
