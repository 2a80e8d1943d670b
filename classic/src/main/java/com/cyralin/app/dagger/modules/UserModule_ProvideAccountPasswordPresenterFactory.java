/*
 * Supplies an AccountPasswordPresenter by passing the UserModel from userModelProvider to
 * UserModule.provideAccountPasswordPresenter on each get call. It has no static create method, so
 * callers build it through its public constructor.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.model.UserModel;
import com.cyralin.app.presenters.AccountPasswordPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideAccountPasswordPresenterFactory implements Provider<AccountPasswordPresenter> {
  private final UserModule module;

  private final Provider<UserModel> userModelProvider;

  public UserModule_ProvideAccountPasswordPresenterFactory(
      UserModule module,
      Provider<UserModel> userModelProvider) {
    this.module = module;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public AccountPasswordPresenter get() {
    return provideAccountPasswordPresenter(module, userModelProvider.get());
  }

  public static AccountPasswordPresenter provideAccountPasswordPresenter(UserModule instance,
      UserModel userModel) {
    // Throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(instance.provideAccountPasswordPresenter(userModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
