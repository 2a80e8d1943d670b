/*
 * Builds the dependencies for HomeDiscountFragment and HomeActivity from an AppComponent and a
 * HomeModule that the Builder gathers before build() creates the component. Each inject call takes
 * values from AppComponent through null-checked getters and passes them to the members injectors
 * in a fixed order. couponManager() makes a new CouponCountryModel, gets settings and a cache from
 * the HomeModule factories, and combines them with the preference helper. The fragment's presenter
 * adds the city model to a manager from that same chain.
 */
package com.cyralin.app.dagger.components;

import com.cyralin.app.dagger.modules.HomeModule;
import com.cyralin.app.dagger.modules.HomeModule_ProvideCouponConfigurationFactory;
import com.cyralin.app.dagger.modules.HomeModule_ProvideCouponManagerFactory;
import com.cyralin.app.dagger.modules.HomeModule_ProvideNumberOfCouponsCacheFactory;
import com.cyralin.app.dagger.modules.HomeModule_ProvidePresenterFactory;
import com.cyralin.app.model.cache.NumberOfCouponsCache;
import com.cyralin.app.model.entities.CouponCountryModel;
import com.cyralin.app.model.preferences.CouponSettings;
import com.cyralin.app.presenters.HomeDiscountPresenter;
import com.cyralin.app.ui.AbstractActivity_MembersInjector;
import com.cyralin.app.ui.AbstractDrawerActivity_MembersInjector;
import com.cyralin.app.ui.HomeActivity;
import com.cyralin.app.ui.HomeActivity_MembersInjector;
import com.cyralin.app.ui.fragments.HomeDiscountFragment;
import com.cyralin.app.ui.fragments.HomeDiscountFragment_MembersInjector;
import com.cyralin.app.usecase.coupon.CouponManager;

import dagger.internal.Preconditions;

/**
 * Holds no cached instances. The coupon chain is rebuilt wherever it is needed, and all other
 * values are fetched from AppComponent on each inject.
 */
public final class DaggerHomeComponent implements HomeComponent {
    /**
     * Supplies every dependency that does not come from HomeModule, and is set once in the
     * constructor after build() has checked it.
     */
    private final AppComponent appComponent;

    /**
     * Holds either the module passed to the Builder or the default no-arg HomeModule that build()
     * creates.
     */
    private final HomeModule homeModule;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(HomeDiscountFragment fragment) {
        injectHomeDiscountFragment(fragment);
    }

    @Override
    public void inject(HomeActivity activity) {
        injectHomeActivity(activity);
    }

    /**
     * Used both by the presenter and by HomeActivity. The fragment's presenter and the activity
     * get managers from separate provider calls, each with its own new CouponCountryModel.
     */
    private CouponManager couponManager() {
        // The arguments must follow the order of provideCouponManager's parameters: model,
        // settings, preference helper, then cache. Each argument is evaluated again on every call.
        return HomeModule_ProvideCouponManagerFactory.create(homeModule, couponCountryModel(), couponSettings(), Preconditions.checkNotNull(appComponent.getGeneralPreferenceHelper(), "Cannot return null from a non-@Nullable component method"), numberOfCouponsCache());
    }

    private HomeDiscountPresenter homeDiscountPresenter() {
        // couponManager() runs before getCityModel, so a null in the coupon chain throws before
        // the city model is requested.
        return HomeModule_ProvidePresenterFactory
                .providePresenter(homeModule, couponManager(), Preconditions.checkNotNull(appComponent.getCityModel(), "Cannot return null from a non-@Nullable component method"));
    }

    private CouponCountryModel couponCountryModel() {
        // Created with new, so each couponManager() call gets its own model. A null service throws
        // NullPointerException from checkNotNull.
        return new CouponCountryModel(Preconditions.checkNotNull(appComponent.getIsicService(), "Cannot return null from a non-@Nullable component method"));
    }

    private CouponSettings couponSettings() {
        // Both couponSettings() and numberOfCouponsCache() call getContext on their own, so one
        // manager build makes two separate context requests.
        return HomeModule_ProvideCouponConfigurationFactory.create(homeModule, Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
    }

    private NumberOfCouponsCache numberOfCouponsCache() {
        return HomeModule_ProvideNumberOfCouponsCacheFactory
                .provideNumberOfCouponsCache(homeModule, Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The preference helper is assigned first. A null city model or coupon dependency throws after
     * that field is already set.
     */
    private HomeDiscountFragment injectHomeDiscountFragment(HomeDiscountFragment instance) {
        HomeDiscountFragment_MembersInjector.injectPreferenceHelper(instance, Preconditions
                .checkNotNull(appComponent.getGeneralPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
        // A new presenter, with its own coupon chain, is built on every fragment injection.
        HomeDiscountFragment_MembersInjector.injectPresenter(instance, homeDiscountPresenter());
        return instance;
    }

    /**
     * getGeneralPreferenceHelper is requested twice, once for the AbstractActivity field and once
     * for HomeActivity's own field. Whether both are the same object depends on AppComponent.
     */
    private HomeActivity injectHomeActivity(HomeActivity instance) {
        AbstractActivity_MembersInjector.injectPreferences(instance, Preconditions
                .checkNotNull(appComponent.getGeneralPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
        AbstractDrawerActivity_MembersInjector.injectLogoutManager(instance, Preconditions
                .checkNotNull(appComponent.getLogoutManager(), "Cannot return null from a non-@Nullable component method"));
        HomeActivity_MembersInjector.injectAnalyticsContext(instance, Preconditions
                .checkNotNull(appComponent.getBenefitContextRetrieverForAnalytics(), "Cannot return null from a non-@Nullable component method"));
        // This comes after the preferences, logout manager and analytics fields are set, so a null
        // from the coupon chain leaves the activity partly injected.
        HomeActivity_MembersInjector.injectCouponManager(instance, couponManager());
        HomeActivity_MembersInjector.injectPreferences2(instance, Preconditions
                .checkNotNull(appComponent.getGeneralPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Only build() calls this, after a null homeModule has been replaced and appComponent has been
     * checked.
     */
    private DaggerHomeComponent(HomeModule homeModuleParam, AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
        this.homeModule = homeModuleParam;
    }

    public static final class Builder {
        private HomeModule homeModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * A null argument throws NullPointerException here. It does not fall back to the default
         * module in build().
         */
        public Builder homeModule(HomeModule homeModule) {
            this.homeModule = Preconditions.checkNotNull(homeModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * A supplied homeModule is kept; otherwise a no-arg HomeModule is used. The appComponent
         * must be set, or IllegalStateException is thrown.
         */
        public HomeComponent build() {
            if (homeModule == null) {
                this.homeModule = new HomeModule();
            }
            // This runs after the default module is filled in, so a missing appComponent throws
            // IllegalStateException even though the module is already set.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerHomeComponent(homeModule, appComponent);
        }
    }
}
