/*
 * Declares the shared objects this interface hands out and the instances it accepts through its
 * inject methods. Each get method takes no arguments and returns one object: the application and
 * its Context, the models, the trackers, the network services, the preference helper, the card
 * image repository and the logout manager. Each inject method takes a single service, activity,
 * fragment or dialog and returns void, so any effect lands on the instance passed in. Callers
 * holding this interface reach these objects without knowing how they are built.
 */
package com.cyralin.app.dagger.components;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;
import com.cyralin.app.ISICApplication;
import com.cyralin.app.analytics.BenefitContextRetrieverForAnalytics;
import com.cyralin.app.analytics.FATracker;
import com.cyralin.app.domain.repositories.CardImagesRepository;
import com.cyralin.app.model.CardModel;
import com.cyralin.app.model.CategoryModel;
import com.cyralin.app.model.CityModel;
import com.cyralin.app.model.ContactModel;
import com.cyralin.app.model.CouponModel;
import com.cyralin.app.model.DiscountModel;
import com.cyralin.app.model.FavoriteModel;
import com.cyralin.app.model.UserModel;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.network.FavoriteSyncService;
import com.cyralin.app.network.ISICService;
import com.cyralin.app.network.VimeoService;
import com.cyralin.app.presenters.LogoutManager;
import com.cyralin.app.services.AppVersionService;
import com.cyralin.app.services.CategoriesCacheService;
import com.cyralin.app.services.LogoutService;
import com.cyralin.app.ui.AbstractActivity;
import com.cyralin.app.ui.AbstractDrawerActivity;
import com.cyralin.app.ui.AppNavigator;
import com.cyralin.app.ui.LocationPickerActivity;
import com.cyralin.app.ui.SplashActivity;
import com.cyralin.app.ui.WalkThroughActivity;
import com.cyralin.app.ui.fragments.EntryFragment;
import com.cyralin.app.ui.fragments.WelcomeFragment;
import com.cyralin.app.ui.fragments.dialog.ChangePasswordDialog;
import com.cyralin.app.ui.fragments.dialog.RecommendUpdateDialog;
import com.cyralin.app.ui.fragments.dialog.authentication.CardSecuritySettingsDialogFragment;
import com.cyralin.app.ui.fragments.map.HomeLocationMapFragment;
import com.cyralin.app.util.UserLocationComponent;

public interface AppComponent {

    /**
     * These getters take no arguments, so any holder of this interface can fetch the objects
     * directly. Changing a return type here changes what every caller receives.
     */
    ISICApplication getIsicApplication();
    CategoryModel getCategoryModel();
    ContactModel getContactModel();
    Context getContext();
    UserModel getUserModel();
    UserLocationComponent getUserLocationComponent();
    AppNavigator getAppNavigator();
    Tracker getTracker();
    FATracker getFATracker();
    BenefitContextRetrieverForAnalytics getBenefitContextRetrieverForAnalytics();
    CardModel getCardModel();
    CityModel getCityModel();
    GeneralPreferenceHelper getGeneralPreferenceHelper();
    ISICService getIsicService();
    VimeoService getVimeoService();
    CardImagesRepository getCardImagesRepository();
    LogoutManager getLogoutManager();
    FavoriteModel getFavoriteModel();
    DiscountModel getDiscountModel();
    CouponModel getCouponModel();
    /**
     * Each inject method takes one concrete instance and returns nothing, so its result shows up
     * only as a change to that instance. A class that has no method in this list cannot be passed
     * here.
     */
    void injectFavoriteSyncService(FavoriteSyncService object);
    void injectAppVersionService(AppVersionService object);
    void injectSplashActivity(SplashActivity splashActivity);
    void injectLogoutService(LogoutService logoutService);
    void injectAbstractDrawerActivity(AbstractDrawerActivity abstractDrawerActivity);
    void injectCategoriesCacheService(CategoriesCacheService categoriesCacheService);
    void injectChangePasswordDialog(ChangePasswordDialog changePasswordDialog);
    void injectRecommendUpdateDialog(RecommendUpdateDialog recommendUpdateDialog);
    void injectEntryFragment(EntryFragment entryFragment);
    /**
     * The parameter is the base type AbstractActivity, so an instance of any subclass may be
     * passed to this method.
     */
    void injectAbstractActivity(AbstractActivity object);
    void injectWalkThroughActivity(WalkThroughActivity walkThroughActivity);
    void injectWelcomeFragment(WelcomeFragment welcomeFragment);
    void injectLocationPickerActivity(LocationPickerActivity locationPickerActivity);
    void injectHomeLocationMapFragment(HomeLocationMapFragment homeLocationMapFragment);
    void injectCardSecuritySettingsDialogFragment(CardSecuritySettingsDialogFragment cardSecuritySettingsDialogFragment);
}
