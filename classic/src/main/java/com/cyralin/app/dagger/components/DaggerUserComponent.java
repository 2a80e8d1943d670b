/*
 * Fills the injectable fields of the user-account screens with presenters and shared helpers:
 * login, registration, profile, photo upload, and the password and mobile-number dialogs. Each
 * public inject method hands its target to a matching fill method. The fill method builds the
 * presenter on demand, either through UserModule's factory methods or a direct constructor, and
 * pulls shared objects such as UserModel and GeneralPreferenceHelper from the parent AppComponent.
 * Nothing is cached here, so every injection asks for new presenters and reads AppComponent again.
 * Instances come only from Builder, which needs an AppComponent before build.
 */
package com.cyralin.app.dagger.components;

import com.cyralin.app.dagger.modules.UserModule;
import com.cyralin.app.dagger.modules.UserModule_ProvideAccountPasswordPresenterFactory;
import com.cyralin.app.dagger.modules.UserModule_ProvideAppLinkMatcherFactory;
import com.cyralin.app.dagger.modules.UserModule_ProvideLoginPresenterFactory;
import com.cyralin.app.dagger.modules.UserModule_ProvidePhotoUploadPresenterFactory;
import com.cyralin.app.dagger.modules.UserModule_ProvideRegisterPresenterFactory;
import com.cyralin.app.domain.repositories.CardImagesRepository;
import com.cyralin.app.model.CardModel;
import com.cyralin.app.model.FavoriteModel;
import com.cyralin.app.model.UserModel;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.presenters.AccountPasswordPresenter;
import com.cyralin.app.presenters.ChangeMobilePresenter;
import com.cyralin.app.presenters.LoginPresenter;
import com.cyralin.app.presenters.PhotoUploadPresenter;
import com.cyralin.app.presenters.ProfilePresenter;
import com.cyralin.app.presenters.RegisterPresenter;
import com.cyralin.app.ui.AbstractActivity_MembersInjector;
import com.cyralin.app.ui.AppNavigator;
import com.cyralin.app.ui.LoginActivity;
import com.cyralin.app.ui.LoginActivity_MembersInjector;
import com.cyralin.app.ui.PhotoUploadActivity;
import com.cyralin.app.ui.PhotoUploadActivity_MembersInjector;
import com.cyralin.app.ui.fragments.ProfileFragment;
import com.cyralin.app.ui.fragments.ProfileFragment_MembersInjector;
import com.cyralin.app.ui.fragments.RegisterFragment;
import com.cyralin.app.ui.fragments.RegisterFragment_MembersInjector;
import com.cyralin.app.ui.fragments.dialog.ChangeMobileDialog;
import com.cyralin.app.ui.fragments.dialog.ChangeMobileDialog_MembersInjector;
import com.cyralin.app.ui.fragments.dialog.RecoverPasswordDialog;
import com.cyralin.app.ui.fragments.dialog.RecoverPasswordDialog_MembersInjector;
import com.cyralin.app.ui.fragments.dialog.authentication.AppPasswordDialogFragment;
import com.cyralin.app.ui.fragments.dialog.authentication.AppPasswordDialogFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerUserComponent implements UserComponent {
  /**
   * Parent graph supplying every shared model, helper and navigator. Each getter result is
   * null-checked at the moment it is used, so a null shows up as a NullPointerException during
   * inject, not at build time.
   */
  private final AppComponent appComponent;

  /**
   * Module whose factory methods build the account password, login, photo upload and register
   * presenters and the app link matcher. It is never null once built, because Builder fills in a
   * default.
   */
  private final UserModule userModule;

  /**
   * Used by both AppPasswordDialogFragment and RecoverPasswordDialog. Each call goes back through
   * the module factory, so this class keeps no presenter between injections.
   */
  private AccountPasswordPresenter accountPasswordPresenter() {
    return UserModule_ProvideAccountPasswordPresenterFactory.provideAccountPasswordPresenter(userModule, Preconditions.checkNotNull(appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built by its constructor rather than through UserModule, so every call creates a new
   * presenter.
   */
  private ChangeMobilePresenter changeMobilePresenter() {
    return new ChangeMobilePresenter(Preconditions.checkNotNull(appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Needs both UserModel and FavoriteModel from AppComponent. A null from either getter stops with
   * the message shown before the module is reached.
   */
  private LoginPresenter loginPresenter() {
    return UserModule_ProvideLoginPresenterFactory.provideLoginPresenter(userModule, Preconditions.checkNotNull(appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getFavoriteModel(), "Cannot return null from a non-@Nullable component method"));
  }

  private PhotoUploadPresenter photoUploadPresenter() {
    return UserModule_ProvidePhotoUploadPresenterFactory.providePhotoUploadPresenter(userModule, Preconditions.checkNotNull(appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Constructed directly, each call making a new presenter from UserModel, CardModel and
   * GeneralPreferenceHelper in that order.
   */
  private ProfilePresenter profilePresenter() {
    return new ProfilePresenter(Preconditions.checkNotNull(appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getCardModel(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getGeneralPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private RegisterPresenter registerPresenter() {
    return UserModule_ProvideRegisterPresenterFactory.provideRegisterPresenter(userModule, Preconditions.checkNotNull(appComponent.getUserModel(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each fill method sets fields on the given object and returns that same object, so callers may
   * ignore the result.
   */
  private AppPasswordDialogFragment fillAppPasswordDialogFragment(
      AppPasswordDialogFragment instance) {
    AppPasswordDialogFragment_MembersInjector.injectPresenter(instance, accountPasswordPresenter());

    return instance;
  }

  private ChangeMobileDialog fillChangeMobileDialog(ChangeMobileDialog instance) {
    ChangeMobileDialog_MembersInjector.injectPresenter(instance, changeMobilePresenter());

    return instance;
  }

  /**
   * The AbstractActivity base preferences go in first, then the LoginActivity fields. A null from
   * any later AppComponent getter aborts part way, leaving the earlier fields already set.
   */
  private LoginActivity fillLoginActivity(LoginActivity instance) {
    AbstractActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(appComponent.getGeneralPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
    LoginActivity_MembersInjector.injectPresenter(instance, loginPresenter());
    // The matcher comes straight from UserModule and needs nothing from AppComponent.
    LoginActivity_MembersInjector.injectAppLinkMatcher(instance, UserModule_ProvideAppLinkMatcherFactory.provideAppLinkMatcher(userModule));
    LoginActivity_MembersInjector.injectAppNavigator(instance, Preconditions.checkNotNull(appComponent.getAppNavigator(), "Cannot return null from a non-@Nullable component method"));
    LoginActivity_MembersInjector.injectCardImagesRepository(instance, Preconditions.checkNotNull(appComponent.getCardImagesRepository(), "Cannot return null from a non-@Nullable component method"));

    return instance;
  }

  /**
   * Only the base-class preferences and the presenter are set here; this component gives
   * PhotoUploadActivity nothing else.
   */
  private PhotoUploadActivity fillPhotoUploadActivity(PhotoUploadActivity instance) {
    AbstractActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(appComponent.getGeneralPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
    PhotoUploadActivity_MembersInjector.injectPresenter(instance, photoUploadPresenter());

    return instance;
  }

  private ProfileFragment fillProfileFragment(ProfileFragment instance) {
    ProfileFragment_MembersInjector.injectPresenter(instance, profilePresenter());

    return instance;
  }

  /**
   * Makes its own accountPasswordPresenter() call, separate from the one made for
   * AppPasswordDialogFragment.
   */
  private RecoverPasswordDialog fillRecoverPasswordDialog(RecoverPasswordDialog instance) {
    RecoverPasswordDialog_MembersInjector.injectPresenter(instance, accountPasswordPresenter());

    return instance;
  }

  /**
   * RegisterFragment takes the preference helper through its own injector method, not the
   * AbstractActivity one used for the activities.
   */
  private RegisterFragment fillRegisterFragment(RegisterFragment instance) {
    RegisterFragment_MembersInjector.injectPreferenceHelper(instance, Preconditions.checkNotNull(appComponent.getGeneralPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
    RegisterFragment_MembersInjector.injectPresenter(instance, registerPresenter());

    return instance;
  }

  /**
   * Private, so the only way in is Builder.build, which has already ensured both arguments are
   * set.
   */
  private DaggerUserComponent(UserModule userModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.userModule = userModuleParam;

  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each inject overload just forwards to its fill method. Which overload runs is chosen at
   * compile time from the argument's static type.
   */
  @Override
  public void inject(PhotoUploadActivity photoUploadActivity) {
    fillPhotoUploadActivity(photoUploadActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    fillLoginActivity(loginActivity);
  }

  @Override
  public void inject(AppPasswordDialogFragment fragment) {
    fillAppPasswordDialogFragment(fragment);
  }

  @Override
  public void inject(RecoverPasswordDialog dialog) {
    fillRecoverPasswordDialog(dialog);
  }

  @Override
  public void inject(ProfileFragment fragment) {
    fillProfileFragment(fragment);
  }

  @Override
  public void inject(ChangeMobileDialog mChangeMobileDialog) {
    fillChangeMobileDialog(mChangeMobileDialog);
  }

  @Override
  public void inject(RegisterFragment registerFragment) {
    fillRegisterFragment(registerFragment);
  }

  /**
   * Collects the module and parent component. Its setters reject null at once and return the
   * builder for chaining.
   */
  public static final class Builder {
    private UserModule userModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder userModule(UserModule userModule) {
      this.userModule = Preconditions.checkNotNull(userModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A missing UserModule is replaced with a fresh default, but a missing AppComponent makes
     * checkBuilderRequirement throw, so appComponent(...) must be called before build.
     */
    public UserComponent build() {
      if (userModule == null) {
        this.userModule = new UserModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerUserComponent(userModule, appComponent);
    }
  }
}
