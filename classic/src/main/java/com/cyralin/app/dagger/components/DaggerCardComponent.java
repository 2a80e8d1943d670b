/*
 * Wires card-related screens: the card fragment, settings and replace-card activities, the card
 * verification fragment and a card renewal dialog. Models, the card images repository and the
 * preference helper are read from the parent AppComponent, while a CardModule's factories build
 * most presenters and the app link matcher; CardPresenter is constructed directly. Each public
 * inject overload hands its target to a private helper that sets the needed members, building any
 * presenter anew on that call. The Builder requires the parent component and supplies a default
 * CardModule if none was set.
 */
package com.cyralin.app.dagger.components;

import com.cyralin.app.dagger.modules.CardModule;
import com.cyralin.app.dagger.modules.CardModule_ProvideAppLinkMatcherFactory;
import com.cyralin.app.dagger.modules.CardModule_ProvideCardVerificationPresenterFactory;
import com.cyralin.app.dagger.modules.CardModule_ProvideSettingsPresenterFactory;
import com.cyralin.app.dagger.modules.CardModule_ProvideUpdateIdPresenterFactory;
import com.cyralin.app.domain.repositories.CardImagesRepository;
import com.cyralin.app.model.CardModel;
import com.cyralin.app.model.UserModel;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.presenters.CardPresenter;
import com.cyralin.app.presenters.CardVerificationPresenter;
import com.cyralin.app.presenters.ReplaceCardPresenter;
import com.cyralin.app.presenters.SettingsPresenter;
import com.cyralin.app.ui.AbstractActivity_MembersInjector;
import com.cyralin.app.ui.ReplaceCardActivity;
import com.cyralin.app.ui.ReplaceCardActivity_MembersInjector;
import com.cyralin.app.ui.SettingsActivity;
import com.cyralin.app.ui.SettingsActivity_MembersInjector;
import com.cyralin.app.ui.fragments.CardFragment;
import com.cyralin.app.ui.fragments.CardFragment_MembersInjector;
import com.cyralin.app.ui.fragments.CardVerificationFragment;
import com.cyralin.app.ui.fragments.CardVerificationFragment_MembersInjector;
import com.cyralin.app.ui.fragments.dialog.CardRenewalMessage;
import com.cyralin.app.ui.fragments.dialog.CardRenewalMessage_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerCardComponent implements CardComponent {
  /**
   * Supplies card model, user model, preference helper and card images repository; each is fetched
   * and null-checked on every use, not cached here.
   */
  private final AppComponent appComponent;

  /**
   * Passed to the presenter factories and the app link matcher factory.
   */
  private final CardModule cardModule;

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Calls the CardPresenter constructor directly, so the module plays no part. Five arguments are
   * fetched in constructor order: card model, user model, preference helper, card images
   * repository, then the preference helper again for the last slot. Each fetch is null-checked on
   * its own, and the first null throws NullPointerException before the presenter exists.
   */
  private CardPresenter createCardPresenter() {
    CardModel cardModel = appComponent.getCardModel();
    Preconditions.checkNotNull(cardModel, "Cannot return null from a non-@Nullable component method");
    CardModel cardModel1 = cardModel;
    UserModel userModel = appComponent.getUserModel();
    Preconditions.checkNotNull(userModel, "Cannot return null from a non-@Nullable component method");
    UserModel userModel1 = userModel;
    GeneralPreferenceHelper generalPreferenceHelper = appComponent.getGeneralPreferenceHelper();
    Preconditions.checkNotNull(generalPreferenceHelper, "Cannot return null from a non-@Nullable component method");
    GeneralPreferenceHelper generalPreferenceHelper1 = generalPreferenceHelper;
    CardImagesRepository cardImagesRepository = appComponent.getCardImagesRepository();
    Preconditions.checkNotNull(cardImagesRepository, "Cannot return null from a non-@Nullable component method");
    CardImagesRepository cardImagesRepository1 = cardImagesRepository;
    GeneralPreferenceHelper generalPreferenceHelper2 = appComponent.getGeneralPreferenceHelper();
    Preconditions.checkNotNull(generalPreferenceHelper2, "Cannot return null from a non-@Nullable component method");
    return new CardPresenter(cardModel1, userModel1, generalPreferenceHelper1, cardImagesRepository1, generalPreferenceHelper2);
  }

  /**
   * Needs only the preference helper, passed with the module to
   * CardModule_ProvideSettingsPresenterFactory.
   */
  private SettingsPresenter createSettingsPresenter() {
    CardModule cardModule = this.cardModule;
    GeneralPreferenceHelper generalPreferenceHelper = appComponent.getGeneralPreferenceHelper();
    Preconditions.checkNotNull(generalPreferenceHelper, "Cannot return null from a non-@Nullable component method");
    return CardModule_ProvideSettingsPresenterFactory.create(cardModule, generalPreferenceHelper);
  }

  /**
   * Uses CardModule_ProvideUpdateIdPresenterFactory with the null-checked card model; the
   * verification presenter below follows the same pattern with its own factory.
   */
  private ReplaceCardPresenter createReplaceCardPresenter() {
    CardModule cardModule = this.cardModule;
    CardModel cardModel = appComponent.getCardModel();
    Preconditions.checkNotNull(cardModel, "Cannot return null from a non-@Nullable component method");
    return CardModule_ProvideUpdateIdPresenterFactory.create(cardModule, cardModel);
  }

  private CardVerificationPresenter createCardVerificationPresenter() {
    CardModule cardModule = this.cardModule;
    CardModel cardModel = appComponent.getCardModel();
    Preconditions.checkNotNull(cardModel, "Cannot return null from a non-@Nullable component method");
    return CardModule_ProvideCardVerificationPresenterFactory.create(cardModule, cardModel);
  }

  /**
   * Sets the helper through CardFragment's own injector rather than the activity base injector,
   * then a new CardPresenter; with the two reads inside createCardPresenter, one injection fetches
   * the helper from the parent three times.
   */
  private CardFragment injectCardFragmentMembers(CardFragment instance) {
    GeneralPreferenceHelper _generalPreferenceHelper = appComponent.getGeneralPreferenceHelper();
    Preconditions.checkNotNull(_generalPreferenceHelper, "Cannot return null from a non-@Nullable component method");
    CardFragment_MembersInjector.injectPreferenceHelper(instance, _generalPreferenceHelper);
    CardFragment_MembersInjector.injectPresenter(instance, createCardPresenter());
    return instance;
  }

  /**
   * Helper first, then presenter; a failure while building the presenter leaves the helper already
   * set on the activity.
   */
  private SettingsActivity injectSettingsActivityMembers(SettingsActivity instance) {
    GeneralPreferenceHelper _generalPreferenceHelper = appComponent.getGeneralPreferenceHelper();
    Preconditions.checkNotNull(_generalPreferenceHelper, "Cannot return null from a non-@Nullable component method");
    AbstractActivity_MembersInjector.injectPreferences(instance, _generalPreferenceHelper);
    SettingsActivity_MembersInjector.injectPresenter(instance, createSettingsPresenter());
    return instance;
  }

  private ReplaceCardActivity injectReplaceCardActivityMembers(ReplaceCardActivity instance) {
    GeneralPreferenceHelper _generalPreferenceHelper = appComponent.getGeneralPreferenceHelper();
    Preconditions.checkNotNull(_generalPreferenceHelper, "Cannot return null from a non-@Nullable component method");
    AbstractActivity_MembersInjector.injectPreferences(instance, _generalPreferenceHelper);
    ReplaceCardActivity_MembersInjector.injectPresenter(instance, createReplaceCardPresenter());
    return instance;
  }

  /**
   * Reads nothing directly from the parent here: the app link matcher comes from the module
   * factory and is set before the presenter.
   */
  private CardVerificationFragment injectCardVerificationFragmentMembers(CardVerificationFragment instance) {
    CardVerificationFragment_MembersInjector.injectAppLinkMatcher(instance, CardModule_ProvideAppLinkMatcherFactory.create(cardModule));
    CardVerificationFragment_MembersInjector.injectPresenter(instance, createCardVerificationPresenter());
    return instance;
  }

  /**
   * Sets plain members and no presenter: the card model first, then the preference helper, each
   * null-checked just before it is set, so a null helper throws after the card model is already
   * injected.
   */
  private CardRenewalMessage injectCardRenewalMessageMembers(CardRenewalMessage instance) {
    CardModel _cardModel = appComponent.getCardModel();
    Preconditions.checkNotNull(_cardModel, "Cannot return null from a non-@Nullable component method");
    CardRenewalMessage_MembersInjector.injectCardModel(instance, _cardModel);
    GeneralPreferenceHelper _generalPreferenceHelper = appComponent.getGeneralPreferenceHelper();
    Preconditions.checkNotNull(_generalPreferenceHelper, "Cannot return null from a non-@Nullable component method");
    CardRenewalMessage_MembersInjector.injectPreferenceHelper(instance, _generalPreferenceHelper);
    return instance;
  }

  /**
   * Private, so instances come only from Builder.build.
   */
  private DaggerCardComponent(CardModule cardModuleParam, AppComponent appComponentParam) {
    this.cardModule = cardModuleParam;
    this.appComponent = appComponentParam;

  }

  /**
   * The overload is picked by the argument's static type, and each routes to its matching private
   * helper.
   */
  @Override
  public void inject(CardFragment fragment) {
    injectCardFragmentMembers(fragment);
  }

  @Override
  public void inject(SettingsActivity activity) {
    injectSettingsActivityMembers(activity);
  }

  @Override
  public void inject(ReplaceCardActivity activity) {
    injectReplaceCardActivityMembers(activity);
  }

  @Override
  public void inject(CardVerificationFragment fragment) {
    injectCardVerificationFragmentMembers(fragment);
  }

  @Override
  public void inject(CardRenewalMessage cardRenewalMessage) {
    injectCardRenewalMessageMembers(cardRenewalMessage);
  }

  /**
   * Setters reject null at once and return the builder; a later call to the same setter replaces
   * the earlier value.
   */
  public static final class Builder {
    private CardModule cardModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder setCardModule(CardModule cardModule) {
      this.cardModule = Preconditions.checkNotNull(cardModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Fills in a new CardModule when none was set, then requires the parent: if setAppComponent
     * was never called, checkBuilderRequirement throws IllegalStateException and no component is
     * made. Example: builder().setAppComponent(app).build() returns a component holding app and a
     * default module.
     */
    public CardComponent build() {
      if (cardModule == null) {
        this.cardModule = new CardModule();
      }
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCardComponent(cardModule, appComponent);
    }
  }
}
