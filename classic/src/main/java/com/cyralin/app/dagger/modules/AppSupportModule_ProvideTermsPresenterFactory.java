/*
 * Wraps termsPresenter so that a null result fails with a NullPointerException rather than being
 * returned.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.model.UserModel;
import com.cyralin.app.presenters.TermsPresenter;

import dagger.internal.Preconditions;

public final class AppSupportModule_ProvideTermsPresenterFactory {
  public static TermsPresenter provideTermsPresenter(AppSupportModule instance,
      UserModel userModel) {
    return Preconditions.checkNotNull(instance.termsPresenter(userModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
