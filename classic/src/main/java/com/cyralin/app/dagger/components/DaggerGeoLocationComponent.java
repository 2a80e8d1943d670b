/*
 * Wires presenters and shared services into the location, country-list and top-destination
 * screens. Base services come from an AppComponent, and the rest are built through
 * GeoLocationModule and HomeModule. A caller gets an instance only through builder(), supplies the
 * AppComponent, calls build(), then passes each screen to the matching inject overload. Each
 * overload forwards to a private helper, which either asks a private factory method for a
 * presenter or reads values straight from the AppComponent, and writes them into the target.
 * Nothing is cached: every factory method builds a fresh object graph on each call, so two
 * injected screens never share a presenter.
 */
package com.cyralin.app.dagger.components;

import com.cyralin.app.dagger.modules.GeoLocationModule;
import com.cyralin.app.dagger.modules.GeoLocationModule_ProvideCouponCountriesListPresenterFactory;
import com.cyralin.app.dagger.modules.GeoLocationModule_ProvideLocationSuggestionPresenterFactory;
import com.cyralin.app.dagger.modules.GeoLocationModule_ProvideOnBoardCountriesListPresenterFactory;
import com.cyralin.app.dagger.modules.GeoLocationModule_ProvideRecentLocationSearchPresenterFactory;
import com.cyralin.app.dagger.modules.HomeModule;
import com.cyralin.app.dagger.modules.HomeModule_ProvideCouponConfigurationFactory;
import com.cyralin.app.dagger.modules.HomeModule_ProvideCouponManagerFactory;
import com.cyralin.app.dagger.modules.HomeModule_ProvideNumberOfCouponsCacheFactory;
import com.cyralin.app.model.cache.NumberOfCouponsCache;
import com.cyralin.app.model.entities.CouponCountryModel;
import com.cyralin.app.model.preferences.CouponSettings;
import com.cyralin.app.presenters.CouponCountriesListPresenter;
import com.cyralin.app.presenters.LocationSuggestionPresenter;
import com.cyralin.app.presenters.OnBoardCountriesListPresenter;
import com.cyralin.app.presenters.RecentLocationSearchPresenter;
import com.cyralin.app.presenters.TopDestinationsPresenter;
import com.cyralin.app.presenters.TopDestinationsPresenter_Factory;
import com.cyralin.app.ui.AbstractActivity_MembersInjector;
import com.cyralin.app.ui.CouponCountriesListActivity;
import com.cyralin.app.ui.CouponCountriesListActivity_MembersInjector;
import com.cyralin.app.ui.fragments.CouponCountriesListFragment;
import com.cyralin.app.ui.fragments.CouponCountriesListFragment_MembersInjector;
import com.cyralin.app.ui.fragments.OnBoardCountriesListFragment;
import com.cyralin.app.ui.fragments.OnBoardCountriesListFragment_MembersInjector;
import com.cyralin.app.ui.fragments.TopDestinationsFragment;
import com.cyralin.app.ui.fragments.TopDestinationsFragment_MembersInjector;
import com.cyralin.app.ui.fragments.location.LocationSuggestionFragment;
import com.cyralin.app.ui.fragments.location.LocationSuggestionFragment_MembersInjector;
import com.cyralin.app.ui.fragments.location.RecentLocationSearchFragment;
import com.cyralin.app.ui.fragments.location.RecentLocationSearchFragment_MembersInjector;
import com.cyralin.app.ui.fragments.location.UserLocationFragment;
import com.cyralin.app.ui.fragments.location.UserLocationFragment_MembersInjector;
import com.cyralin.app.usecase.coupon.CouponManager;

import dagger.internal.Preconditions;

/**
 * Holds only the three collaborators set by the constructor; every object it hands out is created
 * on demand from them.
 */
public final class DaggerGeoLocationComponent implements GeoLocationComponent {
    private final AppComponent appComponent;

    /**
     * Always a default HomeModule, since the builder offers no setter for it; it is used only by
     * the coupon manager chain.
     */
    private final HomeModule homeModule;

    private final GeoLocationModule geoLocationModule;

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void inject(CouponCountriesListFragment fragment) {
        injectCouponCountriesListFragment(fragment);
    }

    @Override
    public void inject(OnBoardCountriesListFragment fragment) {
        injectOnBoardCountriesListFragment(fragment);
    }

    @Override
    public void inject(CouponCountriesListActivity activity) {
        injectCouponCountriesListActivity(activity);
    }

    @Override
    public void inject(LocationSuggestionFragment fragment) {
        injectLocationSuggestionFragment(fragment);
    }

    @Override
    public void inject(TopDestinationsFragment fragment) {
        injectTopDestinationsFragment(fragment);
    }

    @Override
    public void inject(RecentLocationSearchFragment fragment) {
        injectRecentLocationSearchFragment(fragment);
    }

    @Override
    public void inject(UserLocationFragment fragment) {
        injectUserLocationFragment(fragment);
    }

    /**
     * Builds the coupon manager from the country model, coupon settings, the preference helper and
     * the coupon count cache. The model, settings and cache are made fresh here. Only
     * couponCountriesListPresenter() calls this, so each coupon country list screen gets its own
     * manager and its own cache object.
     */
    private CouponManager couponManager() {
        return HomeModule_ProvideCouponManagerFactory.create(homeModule, couponCountryModel(), couponSettings(), Preconditions.checkNotNull(appComponent.getGeneralPreferenceHelper(), "Cannot return null from a non-@Nullable component method"), numberOfCouponsCache());
    }

    /**
     * Built with a plain constructor rather than through a module, wrapping the IsicService taken
     * from the AppComponent.
     */
    private CouponCountryModel couponCountryModel() {
        return new CouponCountryModel(Preconditions.checkNotNull(appComponent.getIsicService(), "Cannot return null from a non-@Nullable component method"));
    }

    private CouponSettings couponSettings() {
        return HomeModule_ProvideCouponConfigurationFactory.create(homeModule, Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Reads the context again rather than sharing the one fetched in couponSettings(), so a single
     * couponManager() call asks the AppComponent for its context twice.
     */
    private NumberOfCouponsCache numberOfCouponsCache() {
        return HomeModule_ProvideNumberOfCouponsCacheFactory
                .provideNumberOfCouponsCache(homeModule, Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * The context argument is evaluated before the IsicService, so a null context fails before the
     * service is requested.
     */
    private OnBoardCountriesListPresenter onBoardCountriesListPresenter() {
        return GeoLocationModule_ProvideOnBoardCountriesListPresenterFactory.create(geoLocationModule, Preconditions.checkNotNull(appComponent.getContext(), "Cannot return null from a non-@Nullable component method"), Preconditions
                .checkNotNull(appComponent.getIsicService(), "Cannot return null from a non-@Nullable component method"));
    }

    private LocationSuggestionPresenter locationSuggestionPresenter() {
        return GeoLocationModule_ProvideLocationSuggestionPresenterFactory.create(geoLocationModule, Preconditions.checkNotNull(appComponent.getCityModel(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Unlike the other presenters, this one bypasses GeoLocationModule and is constructed directly
     * from the city model, so changes to that module do not reach it.
     */
    private TopDestinationsPresenter topDestinationsPresenter() {
        return TopDestinationsPresenter_Factory
                .newInstance(Preconditions.checkNotNull(appComponent.getCityModel(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Like locationSuggestionPresenter(), this depends only on the city model, and each call
     * yields a new presenter.
     */
    private RecentLocationSearchPresenter recentLocationSearchPresenter() {
        return GeoLocationModule_ProvideRecentLocationSearchPresenterFactory.create(geoLocationModule, Preconditions.checkNotNull(appComponent.getCityModel(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Java evaluates arguments left to right, so the IsicService is fetched and checked before the
     * coupon manager graph is built. A null service therefore fails before any coupon objects
     * exist.
     */
    private CouponCountriesListPresenter couponCountriesListPresenter() {
        return GeoLocationModule_ProvideCouponCountriesListPresenterFactory.create(geoLocationModule, Preconditions.checkNotNull(appComponent.getIsicService(), "Cannot return null from a non-@Nullable component method"), couponManager());
    }

    /**
     * Each inject helper returns the instance it was given; the public inject overloads ignore
     * that return value.
     */
    private OnBoardCountriesListFragment injectOnBoardCountriesListFragment(OnBoardCountriesListFragment instance) {
        OnBoardCountriesListFragment_MembersInjector.injectPresenter(instance, onBoardCountriesListPresenter());
        return instance;
    }

    /**
     * No presenter is injected here. The preference helper declared for the base activity is set
     * first, then the analytics retriever declared on the activity itself.
     */
    private CouponCountriesListActivity injectCouponCountriesListActivity(CouponCountriesListActivity instance) {
        AbstractActivity_MembersInjector.injectPreferences(instance, Preconditions
                .checkNotNull(appComponent.getGeneralPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
        CouponCountriesListActivity_MembersInjector.injectAnalytics(instance, Preconditions
                .checkNotNull(appComponent.getBenefitContextRetrieverForAnalytics(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    private LocationSuggestionFragment injectLocationSuggestionFragment(LocationSuggestionFragment instance) {
        LocationSuggestionFragment_MembersInjector.injectPresenter(instance, locationSuggestionPresenter());
        return instance;
    }

    private TopDestinationsFragment injectTopDestinationsFragment(TopDestinationsFragment instance) {
        TopDestinationsFragment_MembersInjector.injectPresenter(instance, topDestinationsPresenter());
        return instance;
    }

    private RecentLocationSearchFragment injectRecentLocationSearchFragment(RecentLocationSearchFragment instance) {
        RecentLocationSearchFragment_MembersInjector.injectPresenter(instance, recentLocationSearchPresenter());
        return instance;
    }

    private CouponCountriesListFragment injectCouponCountriesListFragment(CouponCountriesListFragment instance) {
        CouponCountriesListFragment_MembersInjector.injectPresenter(instance, couponCountriesListPresenter());
        return instance;
    }

    /**
     * This fragment receives the AppComponent's user location component and preference helper
     * rather than a presenter.
     */
    private UserLocationFragment injectUserLocationFragment(UserLocationFragment instance) {
        UserLocationFragment_MembersInjector.injectLocationComponent(instance, Preconditions
                .checkNotNull(appComponent.getUserLocationComponent(), "Cannot return null from a non-@Nullable component method"));
        UserLocationFragment_MembersInjector.injectPreferences(instance, Preconditions
                .checkNotNull(appComponent.getGeneralPreferenceHelper(), "Cannot return null from a non-@Nullable component method"));
        return instance;
    }

    /**
     * Private, so the only way to create the component is through the Builder, which makes sure
     * both modules are non-null.
     */
    private DaggerGeoLocationComponent(GeoLocationModule geoLocationModuleParam, HomeModule homeModuleParam, AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
        this.geoLocationModule = geoLocationModuleParam;
        this.homeModule = homeModuleParam;
    }

    /**
     * Collects the modules and the AppComponent. Setters may be called in any order and repeated,
     * with the last value winning; only null arguments are rejected before build().
     */
    public static final class Builder {
        private GeoLocationModule geoLocationModule;

        private HomeModule homeModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Rejects null at once, so the default module in build() is used only when this setter is
         * never called.
         */
        public Builder geoLocationModule(GeoLocationModule geoLocationModule) {
            this.geoLocationModule = Preconditions.checkNotNull(geoLocationModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Preconditions.checkNotNull(appComponent);
            return this;
        }

        /**
         * Fills in a default for any module not supplied, then requires the AppComponent; if
         * appComponent(...) was never called, checkBuilderRequirement throws
         * IllegalStateException. build() may run more than once, and every component it returns
         * shares the same module and AppComponent instances.
         */
        public GeoLocationComponent build() {
            if (geoLocationModule == null) {
                this.geoLocationModule = new GeoLocationModule();
            }
            if (homeModule == null) {
                this.homeModule = new HomeModule();
            }
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerGeoLocationComponent(geoLocationModule, homeModule, appComponent);
        }
    }
}
