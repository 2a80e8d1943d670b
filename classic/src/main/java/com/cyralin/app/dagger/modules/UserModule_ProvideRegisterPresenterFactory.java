/*
 * Supplies a RegisterPresenter by resolving a UserModel from its provider on every get call and
 * passing it to UserModule.provideRegisterPresenter.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.model.UserModel;
import com.cyralin.app.presenters.RegisterPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvideRegisterPresenterFactory implements Provider<RegisterPresenter> {
  private final UserModule module;

  private final Provider<UserModel> userModelProvider;

  public UserModule_ProvideRegisterPresenterFactory(UserModule module,
      Provider<UserModel> userModelProvider) {
    this.module = module;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public RegisterPresenter get() {
    return provideRegisterPresenter(module, userModelProvider.get());
  }

  public static RegisterPresenter provideRegisterPresenter(UserModule instance,
      UserModel userModel) {
    // Any null from the module becomes a NullPointerException carrying this message.
    return Preconditions.checkNotNull(instance.provideRegisterPresenter(userModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
