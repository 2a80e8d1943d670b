/*
 * Builds presenters for four coupon fragments and injects them. A Builder collects a CouponModule
 * and an AppComponent, and the resulting component keeps those two as its only state. Each public
 * inject method passes the fragment to a private injector. That injector asks a create method for
 * a presenter and hands it to the fragment's members injector. Each create method pulls
 * CouponModel from AppComponent, and for the list and details screens also
 * GeneralPreferenceHelper, null-checks each, and passes them with the module to a CouponModule
 * factory. Nothing is cached, so injecting the same fragment twice builds a second presenter.
 */
package com.cyralin.app.dagger.components;

import com.cyralin.app.dagger.modules.CouponModule;
import com.cyralin.app.dagger.modules.CouponModule_ProvideClipBoardManagerFactory;
import com.cyralin.app.dagger.modules.CouponModule_ProvideCouponDetailsPresenterFactory;
import com.cyralin.app.dagger.modules.CouponModule_ProvideCouponListPresenterFactory;
import com.cyralin.app.dagger.modules.CouponModule_ProvideInStoreCouponUsePresenterFactory;
import com.cyralin.app.dagger.modules.CouponModule_ProvideOnlineCouponUsePresenterFactory;
import com.cyralin.app.model.CouponModel;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.presenters.CouponDetailsPresenter;
import com.cyralin.app.presenters.CouponListPresenter;
import com.cyralin.app.presenters.InStoreCouponUsePresenter;
import com.cyralin.app.presenters.OnlineCouponUsePresenter;
import com.cyralin.app.ui.fragments.CouponDetailsFragment;
import com.cyralin.app.ui.fragments.CouponDetailsFragment_MembersInjector;
import com.cyralin.app.ui.fragments.CouponListFragment;
import com.cyralin.app.ui.fragments.CouponListFragment_MembersInjector;
import com.cyralin.app.ui.fragments.InStoreCouponUseFragment;
import com.cyralin.app.ui.fragments.InStoreCouponUseFragment_MembersInjector;
import com.cyralin.app.ui.fragments.OnlineCouponUseFragment;
import com.cyralin.app.ui.fragments.OnlineCouponUseFragment_MembersInjector;

import dagger.internal.Preconditions;

/**
 * Coupon fragments receive only a presenter; this class injects no preference helper into them.
 * Each inject call builds a new presenter.
 */
public final class DaggerCouponComponent implements CouponComponent {
  /**
   * Read again on every create call, so each presenter gets whatever CouponModel and
   * GeneralPreferenceHelper AppComponent returns at that moment.
   */
  private final AppComponent appComponent;

  /**
   * The same module instance is passed to every factory call for the component's whole life.
   */
  private final CouponModule couponModule;

  /**
   * The constructor is private, so this is the only way to get a component; each call returns a
   * fresh Builder with both fields still null.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Checks run in argument order, so a null CouponModel stops creation before
   * GeneralPreferenceHelper is requested.
   */
  private CouponListPresenter createCouponListPresenter() {
    // Copied into a local and passed to the factory, which builds the presenter from the module
    // and the fetched dependencies.
    CouponModule couponModule = this.couponModule;
    CouponModel couponModel = appComponent.getCouponModel();
    Preconditions.checkNotNull(couponModel, "Cannot return null from a non-@Nullable component method");
    CouponModel couponModel1 = couponModel;
    GeneralPreferenceHelper generalPreferenceHelper = appComponent.getGeneralPreferenceHelper();
    Preconditions.checkNotNull(generalPreferenceHelper, "Cannot return null from a non-@Nullable component method");
    return CouponModule_ProvideCouponListPresenterFactory.create(couponModule, couponModel1, generalPreferenceHelper);
  }

  /**
   * Follows createCouponListPresenter step for step, with the same inputs in the same order, but
   * builds its presenter through the details factory.
   */
  private CouponDetailsPresenter createCouponDetailsPresenter() {
    CouponModule couponModule = this.couponModule;
    CouponModel couponModel = appComponent.getCouponModel();
    Preconditions.checkNotNull(couponModel, "Cannot return null from a non-@Nullable component method");
    CouponModel couponModel1 = couponModel;
    GeneralPreferenceHelper generalPreferenceHelper = appComponent.getGeneralPreferenceHelper();
    Preconditions.checkNotNull(generalPreferenceHelper, "Cannot return null from a non-@Nullable component method");
    return CouponModule_ProvideCouponDetailsPresenterFactory.create(couponModule, couponModel1, generalPreferenceHelper);
  }

  /**
   * The clipboard manager is obtained from CouponModule on each call, so every presenter gets
   * whatever the module returns at that moment.
   */
  private OnlineCouponUsePresenter createOnlineCouponUsePresenter() {
    CouponModule couponModule = this.couponModule;
    CouponModel couponModel = appComponent.getCouponModel();
    Preconditions.checkNotNull(couponModel, "Cannot return null from a non-@Nullable component method");
    // Java evaluates arguments left to right, so the clipboard factory runs only after couponModel
    // has passed its null check.
    return CouponModule_ProvideOnlineCouponUsePresenterFactory.create(couponModule, couponModel, CouponModule_ProvideClipBoardManagerFactory.create(couponModule));
  }

  /**
   * Only CouponModel comes from AppComponent. A null model fails here with a NullPointerException
   * instead of reaching the presenter.
   */
  private InStoreCouponUsePresenter createInStoreCouponUsePresenter() {
    CouponModule couponModule = this.couponModule;
    CouponModel couponModel = appComponent.getCouponModel();
    Preconditions.checkNotNull(couponModel, "Cannot return null from a non-@Nullable component method");
    return CouponModule_ProvideInStoreCouponUsePresenterFactory.create(couponModule, couponModel);
  }

  /**
   * The presenter is fully built before injectPresenter runs, so if creation throws, the fragment
   * is left with no presenter set by this call.
   */
  private InStoreCouponUseFragment injectInStoreCouponUseFragmentMembers(InStoreCouponUseFragment instance) {
    InStoreCouponUseFragment_MembersInjector.injectPresenter(instance, createInStoreCouponUsePresenter());
    return instance;
  }

  private OnlineCouponUseFragment injectOnlineCouponUseFragmentMembers(OnlineCouponUseFragment instance) {
    OnlineCouponUseFragment_MembersInjector.injectPresenter(instance, createOnlineCouponUsePresenter());
    return instance;
  }

  private CouponListFragment injectCouponListFragmentMembers(CouponListFragment instance) {
    CouponListFragment_MembersInjector.injectPresenter(instance, createCouponListPresenter());
    return instance;
  }

  private CouponDetailsFragment injectCouponDetailsFragmentMembers(CouponDetailsFragment instance) {
    CouponDetailsFragment_MembersInjector.injectPresenter(instance, createCouponDetailsPresenter());
    return instance;
  }

  /**
   * Stores both arguments without checking them; only the Builder ensures they are non-null.
   */
  private DaggerCouponComponent(CouponModule couponModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    this.couponModule = couponModuleParam;

  }

  /**
   * Each public inject method delegates to its private injector and drops the returned instance;
   * callers only rely on the side effect on the fragment.
   */
  @Override
  public void injectInStoreCouponUseFragment(InStoreCouponUseFragment inStoreCouponUseFragment) {
    injectInStoreCouponUseFragmentMembers(inStoreCouponUseFragment);
  }

  @Override
  public void injectOnlineCouponUseFragment(OnlineCouponUseFragment onlineCouponUseFragment) {
    injectOnlineCouponUseFragmentMembers(onlineCouponUseFragment);
  }

  @Override
  public void injectCouponListFragment(CouponListFragment couponListFragment) {
    injectCouponListFragmentMembers(couponListFragment);
  }

  @Override
  public void injectCouponDetailsFragment(CouponDetailsFragment couponDetailsFragment) {
    injectCouponDetailsFragmentMembers(couponDetailsFragment);
  }

  /**
   * Both fields start null and are filled only through the chained setters below, so build() is
   * where missing values are reported.
   */
  public static final class Builder {
    private CouponModule couponModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Null is rejected at once with a NullPointerException, so a missing module is reported at the
     * call site.
     */
    public Builder setCouponModule(CouponModule couponModule) {
      this.couponModule = Preconditions.checkNotNull(couponModule);
      return this;
    }

    /**
     * Null is rejected here with a NullPointerException, and a second call replaces the earlier
     * AppComponent.
     */
    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Unlike the card and support components, CouponModule has no default. Both it and
     * AppComponent must be set, or build() throws IllegalStateException naming the missing class.
     */
    public CouponComponent build() {
      // The module is checked first, so when both values are missing, the exception names
      // CouponModule and not AppComponent.
      Preconditions.checkBuilderRequirement(couponModule, CouponModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerCouponComponent(couponModule, appComponent);
    }
  }
}
