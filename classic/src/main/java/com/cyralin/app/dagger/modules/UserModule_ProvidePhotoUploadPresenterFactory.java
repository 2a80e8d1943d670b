/*
 * Supplies a PhotoUploadPresenter by passing the UserModel from userModelProvider to
 * UserModule.providePhotoUploadPresenter on each get call, without caching.
 */
package com.cyralin.app.dagger.modules;

import com.cyralin.app.model.UserModel;
import com.cyralin.app.presenters.PhotoUploadPresenter;

import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class UserModule_ProvidePhotoUploadPresenterFactory implements Provider<PhotoUploadPresenter> {
  private final UserModule module;

  private final Provider<UserModel> userModelProvider;

  public UserModule_ProvidePhotoUploadPresenterFactory(
      UserModule module,
      Provider<UserModel> userModelProvider) {
    this.module = module;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public PhotoUploadPresenter get() {
    return providePhotoUploadPresenter(module, userModelProvider.get());
  }

  public static PhotoUploadPresenter providePhotoUploadPresenter(UserModule instance,
      UserModel userModel) {
    // Raises a NullPointerException with this message when the module hands back null, so
    // injection sites never receive a null presenter.
    return Preconditions.checkNotNull(instance.providePhotoUploadPresenter(userModel), "Cannot return null from a non-@Nullable @Provides method");
  }
}
