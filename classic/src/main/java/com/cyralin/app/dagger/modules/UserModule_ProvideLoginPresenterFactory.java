/*
 * Supplies a LoginPresenter. On each get call it fetches a UserModel and a FavoriteModel from
 * their providers and hands both to UserModule.provideLoginPresenter. The result is null-checked
 * and not cached, so every get builds through the module again.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.model.FavoriteModel;
import com.cyralin.app.model.UserModel;
import com.cyralin.app.presenters.LoginPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideLoginPresenterFactory implements Provider<LoginPresenter> {
  private final UserModule module;

  private final Provider<UserModel> userModelProvider;

  private final Provider<FavoriteModel> favoriteModelProvider;

  public UserModule_ProvideLoginPresenterFactory(UserModule module,
      Provider<UserModel> userModelProvider, Provider<FavoriteModel> favoriteModelProvider) {
    this.module = module;
    this.userModelProvider = userModelProvider;
    this.favoriteModelProvider = favoriteModelProvider;
  }

  @Override
  public LoginPresenter get() {
    // The user model is resolved before the favorite model, matching the parameter order of
    // provideLoginPresenter.
    return provideLoginPresenter(module, userModelProvider.get(), favoriteModelProvider.get());
  }

  public static LoginPresenter provideLoginPresenter(UserModule instance, UserModel userModel,
      FavoriteModel favoriteModel) {
    return Preconditions.checkNotNull(instance.provideLoginPresenter(userModel, favoriteModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
