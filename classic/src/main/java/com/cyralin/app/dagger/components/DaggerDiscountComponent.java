/*
 * Supplies presenters and helpers to the discount screens. Each public inject method passes a
 * fragment or activity to a private helper, which builds its dependencies and hands them to the
 * matching members injector. Most values are fetched from the parent AppComponent on every call
 * and checked with Preconditions.checkNotNull, so a null from it throws a NullPointerException
 * during injection. The feedback presenter is the one value held between calls: initialize wraps
 * it in a DoubleCheck provider, so every DiscountFeedbackFragment injected by one component shares
 * one presenter. Instances come only from builder(), which requires an AppComponent.
 */
package com.cyralin.app.dagger.components;

import com.cyralin.app.dagger.modules.DiscountModule;
import com.cyralin.app.dagger.modules.DiscountModule_ProvideClipboardHelperFactory;
import com.cyralin.app.dagger.modules.DiscountModule_ProvideDiscountDetailsPresenterFactory;
import com.cyralin.app.dagger.modules.DiscountModule_ProvideDiscountMapPresenterFactory;
import com.cyralin.app.dagger.modules.DiscountModule_ProvideSimpleDiscountListPresenterFactory;
import com.cyralin.app.dagger.modules.DiscountModule_ProvideTopDestinationPresenterFactory;
import com.cyralin.app.helper.ClipboardHelper;
import com.cyralin.app.model.DiscountModel;
import com.cyralin.app.presenters.DiscountDetailsPresenter;
import com.cyralin.app.presenters.DiscountFeedbackPresenter;
import com.cyralin.app.presenters.DiscountFeedbackPresenter_Factory;
import com.cyralin.app.presenters.DiscountMapPresenter;
import com.cyralin.app.presenters.HomeDiscountListPresenter;
import com.cyralin.app.presenters.OnlineDiscountUsePresenter;
import com.cyralin.app.presenters.SimpleDiscountListPresenter;
import com.cyralin.app.presenters.TopDestinationPresenter;
import com.cyralin.app.ui.AbstractActivity_MembersInjector;
import com.cyralin.app.ui.TopDestinationActivity;
import com.cyralin.app.ui.TopDestinationActivity_MembersInjector;
import com.cyralin.app.ui.fragments.DiscountDetailsFragment;
import com.cyralin.app.ui.fragments.DiscountDetailsFragment_MembersInjector;
import com.cyralin.app.ui.fragments.DiscountFeedbackFragment;
import com.cyralin.app.ui.fragments.DiscountFeedbackFragment_MembersInjector;
import com.cyralin.app.ui.fragments.OnlineDiscountUseFragment;
import com.cyralin.app.ui.fragments.OnlineDiscountUseFragment_MembersInjector;
import com.cyralin.app.ui.fragments.discountlist.HomeDiscountListFragment;
import com.cyralin.app.ui.fragments.discountlist.HomeDiscountListFragment_MembersInjector;
import com.cyralin.app.ui.fragments.discountlist.SimpleDiscountListFragment;
import com.cyralin.app.ui.fragments.discountlist.SimpleDiscountListFragment_MembersInjector;
import com.cyralin.app.ui.fragments.map.DiscountMapFragment;
import com.cyralin.app.ui.fragments.map.DiscountMapFragment_MembersInjector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDiscountComponent implements DiscountComponent {
  /**
   * Memoized by DoubleCheck, so the first get() creates the presenter and later calls return that
   * same object for this component's lifetime.
   */
  private Provider<DiscountFeedbackPresenter> feedbackPresenterProvider;

  /**
   * Defers the discount model lookup until the feedback presenter factory needs a model, rather
   * than fetching it while the component is being built.
   */
  private Provider<DiscountModel> discountModelProvider;

  private final DiscountModule discountModule;

  private final AppComponent appComponent;

  /**
   * Both fields are set before initialize runs. Initialize reads only its parameters, but the
   * getter methods below read these fields.
   */
  private DaggerDiscountComponent(DiscountModule discountModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.discountModule = discountModuleParam;
    initialize(discountModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Builds a new presenter on every call with no caching. For example, injecting two
   * DiscountDetailsFragment instances gives each one its own presenter.
   */
  private DiscountDetailsPresenter getDiscountDetailsPresenter() {
    return DiscountModule_ProvideDiscountDetailsPresenterFactory.create(discountModule, Preconditions.checkNotNull(appComponent.getDiscountModel(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getFavoriteModel(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getGeneralPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private DiscountMapPresenter getDiscountMapPresenter() {
    return DiscountModule_ProvideDiscountMapPresenterFactory.create(discountModule, Preconditions.checkNotNull(appComponent.getDiscountModel(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getGeneralPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built with a direct constructor rather than a module factory. Arguments are evaluated left to
   * right, so the first null among city, category, discount and favorite models and the preference
   * helper throws before the constructor runs.
   */
  private HomeDiscountListPresenter getHomeDiscountListPresenter() {
    return new HomeDiscountListPresenter(Preconditions.checkNotNull(appComponent.getCityModel(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getCategoryModel(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getDiscountModel(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getFavoriteModel(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getGeneralPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private SimpleDiscountListPresenter getSimpleDiscountListPresenter() {
    return DiscountModule_ProvideSimpleDiscountListPresenterFactory.create(discountModule, Preconditions.checkNotNull(appComponent.getDiscountModel(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getFavoriteModel(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.getGeneralPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
  }

  private TopDestinationPresenter getTopDestinationPresenter() {
    return DiscountModule_ProvideTopDestinationPresenterFactory.create(discountModule, Preconditions.checkNotNull(appComponent.getDiscountModel(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Creates a new clipboard helper on each call, so each OnlineDiscountUsePresenter receives its
   * own helper built from the app component's context.
   */
  private ClipboardHelper getClipboardHelper() {
    return DiscountModule_ProvideClipboardHelperFactory.create(discountModule, Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
  }

  private OnlineDiscountUsePresenter getOnlineDiscountUsePresenter() {
    // The discount model is fetched and null-checked before the clipboard helper is built,
    // following Java's left-to-right argument order.
    return new OnlineDiscountUsePresenter(Preconditions.checkNotNull(appComponent.getDiscountModel(), "Cannot return null from a non-@Nullable component method"), getClipboardHelper());
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DiscountModule discountModuleParam,
      final AppComponent appComponentParam) {
        // Must be assigned before the next statement, because the factory is given the field's
        // current value. Swapping the two lines would pass null to the feedback presenter factory.
        this.discountModelProvider = new DiscountModelProvider(appComponentParam);

        // The DoubleCheck wrapper is the only difference from the other presenters here.
        // Construction waits until the first injection, and the result is then reused.
        this.feedbackPresenterProvider = DoubleCheck.provider(DiscountFeedbackPresenter_Factory.create(discountModelProvider));
  }

  private SimpleDiscountListFragment injectSimpleDiscountListFragment(SimpleDiscountListFragment instance) {
    SimpleDiscountListFragment_MembersInjector.injectPresenter(instance, getSimpleDiscountListPresenter());
    return instance;
  }

  private DiscountDetailsFragment injectDiscountDetailsFragment(DiscountDetailsFragment instance) {
    DiscountDetailsFragment_MembersInjector.injectPresenter(instance, getDiscountDetailsPresenter());
    return instance;
  }

  private OnlineDiscountUseFragment injectOnlineDiscountUseFragment(OnlineDiscountUseFragment instance) {
    OnlineDiscountUseFragment_MembersInjector.injectPresenter(instance, getOnlineDiscountUsePresenter());
    return instance;
  }

  private TopDestinationActivity injectTopDestinationActivity(TopDestinationActivity instance) {
    // The base-class preference field is set first, so if the preference helper is null the
    // presenter is never built.
    AbstractActivity_MembersInjector.injectPreferences(instance, Preconditions.checkNotNull(appComponent.getGeneralPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
    TopDestinationActivity_MembersInjector.injectPresenter(instance, getTopDestinationPresenter());
    return instance;
  }

  private DiscountFeedbackFragment injectDiscountFeedbackFragment(DiscountFeedbackFragment instance) {
    // Every DiscountFeedbackFragment injected by this component receives the same presenter
    // object.
    DiscountFeedbackFragment_MembersInjector.injectPresenter(instance, feedbackPresenterProvider.get());
    return instance;
  }

  private HomeDiscountListFragment injectHomeDiscountListFragment(HomeDiscountListFragment instance) {
    // The three members are set in order. A null location component throws after the preference
    // helper has already been written to the fragment.
    HomeDiscountListFragment_MembersInjector.injectPreferenceHelper(instance, Preconditions.checkNotNull(appComponent.getGeneralPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
    HomeDiscountListFragment_MembersInjector.injectLocationComponent(instance, Preconditions.checkNotNull(appComponent.getUserLocationComponent(), "Cannot return null from a non-@Nullable component method"));
    HomeDiscountListFragment_MembersInjector.injectPresenter(instance, getHomeDiscountListPresenter());
    return instance;
  }

  private DiscountMapFragment injectDiscountMapFragment(DiscountMapFragment instance) {
    DiscountMapFragment_MembersInjector.injectPresenter(instance, getDiscountMapPresenter());
    return instance;
  }

  /**
   * The helper's return value is ignored, because injection changes the instance that was passed
   * in.
   */
  @Override
  public void inject(SimpleDiscountListFragment simpleDiscountListFragment) {
    injectSimpleDiscountListFragment(simpleDiscountListFragment);
  }

  @Override
  public void inject(DiscountDetailsFragment discountDetailsFragment) {
    injectDiscountDetailsFragment(discountDetailsFragment);
  }

  @Override
  public void inject(OnlineDiscountUseFragment onlineDiscountUseFragment) {
    injectOnlineDiscountUseFragment(onlineDiscountUseFragment);
  }

  @Override
  public void inject(TopDestinationActivity topDestinationActivity) {
    injectTopDestinationActivity(topDestinationActivity);
  }

  @Override
  public void inject(DiscountFeedbackFragment discountFeedbackFragment) {
    injectDiscountFeedbackFragment(discountFeedbackFragment);
  }

  @Override
  public void inject(HomeDiscountListFragment homeDiscountListFragment) {
    injectHomeDiscountListFragment(homeDiscountListFragment);
  }

  @Override
  public void inject(DiscountMapFragment discountMapFragment) {
    injectDiscountMapFragment(discountMapFragment);
  }

  /**
   * Adapts the app component's getter to a Provider. Each get() asks the app component again and
   * throws if it returns null, so the DoubleCheck wrapper is what limits this to one lookup for
   * the feedback presenter.
   */
  private static class DiscountModelProvider implements Provider<DiscountModel> {
    private final AppComponent appComponent;

    DiscountModelProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DiscountModel get() {
      return Preconditions.checkNotNull(appComponent.getDiscountModel(), "Cannot return null from a non-@Nullable component method");
    }
  }

  /**
   * The module is optional and the app component is required. Setters can be called in any order
   * before build().
   */
  public static final class Builder {
    private DiscountModule discountModule;

    private AppComponent appComponent;

    private Builder() {
    }

    public Builder discountModule(DiscountModule discountModule) {
      // A null argument throws at once instead of leaving the field unset.
      this.discountModule = Preconditions.checkNotNull(discountModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    public DiscountComponent build() {
      // If discountModule(...) was never called, a default DiscountModule is created here.
      if (discountModule == null) {
        this.discountModule = new DiscountModule();
      }
      // Throws IllegalStateException if appComponent(...) was never called, so a component can
      // never exist without its parent.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerDiscountComponent(discountModule, appComponent);
    }
  }
}
