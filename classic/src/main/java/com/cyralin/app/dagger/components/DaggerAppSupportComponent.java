/*
 * Builds the presenters for the about-us, contact, privacy and terms screens and sets them, with
 * the shared preference helper, into the matching activities. Values come from two places held by
 * the component: the parent AppComponent supplies the user model, contact model and preference
 * helper, and an AppSupportModule's provide methods turn those into presenters. Each public inject
 * method hands its activity to a private helper that first sets the preference helper through the
 * AbstractActivity injector and then sets a freshly made presenter. The Builder must receive the
 * parent component before build; the module may be left out.
 */
package com.cyralin.app.dagger.components;

import com.cyralin.app.dagger.modules.AppSupportModule;
import com.cyralin.app.dagger.modules.AppSupportModule_ProvideAboutUsPresenterFactory;
import com.cyralin.app.dagger.modules.AppSupportModule_ProvideContactPresenterFactory;
import com.cyralin.app.dagger.modules.AppSupportModule_ProvidePrivacyPresenterFactory;
import com.cyralin.app.dagger.modules.AppSupportModule_ProvideTermsPresenterFactory;
import com.cyralin.app.model.ContactModel;
import com.cyralin.app.model.UserModel;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.presenters.AboutUsPresenter;
import com.cyralin.app.presenters.ContactUsPresenter;
import com.cyralin.app.presenters.PrivacyPresenter;
import com.cyralin.app.presenters.TermsPresenter;
import com.cyralin.app.ui.AboutUsActivity;
import com.cyralin.app.ui.AboutUsActivity_MembersInjector;
import com.cyralin.app.ui.AbstractActivity_MembersInjector;
import com.cyralin.app.ui.ContactUsActivity;
import com.cyralin.app.ui.ContactUsActivity_MembersInjector;
import com.cyralin.app.ui.PrivacyActivity;
import com.cyralin.app.ui.PrivacyActivity_MembersInjector;
import com.cyralin.app.ui.TermsActivity;
import com.cyralin.app.ui.TermsActivity_MembersInjector;
import com.cyralin.app.ui.fragments.SupportFragment;

import dagger.internal.Preconditions;

public final class DaggerAppSupportComponent implements AppSupportComponent {
  /**
   * Parent component; every model and helper used here is read from it again on each injection
   * rather than stored in this class, so whether injections share instances depends on how the
   * parent supplies them.
   */
  private final AppComponent appComponent;

  /**
   * Passed as the first argument to every presenter provide method; the builder fills in a new
   * AppSupportModule when none is given.
   */
  private final AppSupportModule supportModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Fetches the user model from the parent, where null makes checkNotNull throw
   * NullPointerException with the shown message, then passes it with the module to the about-us
   * provide method. No presenter is kept here, so each call asks the module again.
   */
  private AboutUsPresenter createAboutUsPresenter() {
    AppSupportModule supportModule = this.supportModule;
    UserModel userModel = appComponent.getUserModel();
    Preconditions.checkNotNull(userModel, "Cannot return null from a non-@Nullable component method");
    return AppSupportModule_ProvideAboutUsPresenterFactory
        .provideAboutUsPresenter(supportModule, userModel);
  }

  /**
   * Needs three parent values, fetched and null-checked in this order: contact model, user model,
   * preference helper. The first null throws before any later value is fetched, and the three
   * reach the provide method in that same order after the module.
   */
  private ContactUsPresenter createContactUsPresenter() {
    AppSupportModule supportModule = this.supportModule;
    ContactModel contactModel = appComponent.getContactModel();
    Preconditions.checkNotNull(contactModel, "Cannot return null from a non-@Nullable component method");
    ContactModel contactModel1 = contactModel;
    UserModel userModel = appComponent.getUserModel();
    Preconditions.checkNotNull(userModel, "Cannot return null from a non-@Nullable component method");
    UserModel userModel1 = userModel;
    GeneralPreferenceHelper generalPreferenceHelper = appComponent.getGeneralPreferenceHelper();
    Preconditions.checkNotNull(generalPreferenceHelper, "Cannot return null from a non-@Nullable component method");
    return AppSupportModule_ProvideContactPresenterFactory
        .provideContactPresenter(supportModule, contactModel1, userModel1, generalPreferenceHelper);
  }

  /**
   * Same shape as the about-us path: one null-checked user model passed with the module to the
   * privacy provide method.
   */
  private PrivacyPresenter createPrivacyPresenter() {
    AppSupportModule supportModule = this.supportModule;
    UserModel userModel = appComponent.getUserModel();
    Preconditions.checkNotNull(userModel, "Cannot return null from a non-@Nullable component method");
    return AppSupportModule_ProvidePrivacyPresenterFactory
        .providePrivacyPresenter(supportModule, userModel);
  }

  private TermsPresenter createTermsPresenter() {
    AppSupportModule supportModule = this.supportModule;
    UserModel userModel = appComponent.getUserModel();
    Preconditions.checkNotNull(userModel, "Cannot return null from a non-@Nullable component method");
    return AppSupportModule_ProvideTermsPresenterFactory
        .provideTermsPresenter(supportModule, userModel);
  }

  /**
   * Sets the preference helper first and the presenter second; if building the presenter throws,
   * the activity keeps the helper already set but gets no presenter. Returns the same instance it
   * was given.
   */
  private PrivacyActivity injectPrivacyActivityMembers(PrivacyActivity instance) {
    GeneralPreferenceHelper _generalPreferenceHelper = appComponent.getGeneralPreferenceHelper();
    Preconditions.checkNotNull(_generalPreferenceHelper, "Cannot return null from a non-@Nullable component method");
    AbstractActivity_MembersInjector.injectPreferences(instance, _generalPreferenceHelper);
    PrivacyActivity_MembersInjector.injectPresenter(instance, createPrivacyPresenter());
    return instance;
  }

  private TermsActivity injectTermsActivityMembers(TermsActivity instance) {
    GeneralPreferenceHelper _generalPreferenceHelper = appComponent.getGeneralPreferenceHelper();
    Preconditions.checkNotNull(_generalPreferenceHelper, "Cannot return null from a non-@Nullable component method");
    AbstractActivity_MembersInjector.injectPreferences(instance, _generalPreferenceHelper);
    TermsActivity_MembersInjector.injectPresenter(instance, createTermsPresenter());
    return instance;
  }

  private AboutUsActivity injectAboutUsActivityMembers(AboutUsActivity instance) {
    GeneralPreferenceHelper _generalPreferenceHelper = appComponent.getGeneralPreferenceHelper();
    Preconditions.checkNotNull(_generalPreferenceHelper, "Cannot return null from a non-@Nullable component method");
    AbstractActivity_MembersInjector.injectPreferences(instance, _generalPreferenceHelper);
    AboutUsActivity_MembersInjector.injectPresenter(instance, createAboutUsPresenter());
    return instance;
  }

  /**
   * The contact presenter takes the preference helper as well, so one injection reads it from the
   * parent twice: once here and once inside createContactUsPresenter.
   */
  private ContactUsActivity injectContactUsActivityMembers(ContactUsActivity instance) {
    GeneralPreferenceHelper _generalPreferenceHelper = appComponent.getGeneralPreferenceHelper();
    Preconditions.checkNotNull(_generalPreferenceHelper, "Cannot return null from a non-@Nullable component method");
    AbstractActivity_MembersInjector.injectPreferences(instance, _generalPreferenceHelper);
    ContactUsActivity_MembersInjector.injectPresenter(instance, createContactUsPresenter());
    return instance;
  }

  /**
   * Private, so instances come only from Builder.build after the parent component has been
   * checked.
   */
  private DaggerAppSupportComponent(AppSupportModule supportModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.supportModule = supportModuleParam;

  }

  @Override
  public void injectPrivacyActivity(PrivacyActivity privacyActivity) {
    injectPrivacyActivityMembers(privacyActivity);
  }

  @Override
  public void injectSupportFragment(SupportFragment supportFragment) {
  }

  @Override
  public void injectTermsActivity(TermsActivity termsActivity) {
    injectTermsActivityMembers(termsActivity);
  }

  @Override
  public void injectAboutUsActivity(AboutUsActivity aboutUsActivity) {
    injectAboutUsActivityMembers(aboutUsActivity);
  }

  @Override
  public void injectContactUsActivity(ContactUsActivity contactUsActivity) {
    injectContactUsActivityMembers(contactUsActivity);
  }

  /**
   * Collects the module and parent before build. Each setter rejects null at once with
   * NullPointerException and returns the builder for chaining; calling a setter again replaces the
   * earlier value.
   */
  public static final class Builder {
    private AppSupportModule supportModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setSupportModule(AppSupportModule supportModule) {
      this.supportModule = Preconditions.checkNotNull(supportModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A missing module is filled with a default AppSupportModule, while a missing parent makes
     * checkBuilderRequirement throw IllegalStateException naming AppComponent. Example:
     * builder().setAppComponent(app).build() returns a component holding app and a new module.
     */
    public AppSupportComponent build() {
      if (supportModule == null) {
        this.supportModule = new AppSupportModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerAppSupportComponent(supportModule, appComponent);
    }
  }
}
