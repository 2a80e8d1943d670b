/*
 * Builds the app-wide object graph and hands out its objects, either through getters or by filling
 * fields on activities, fragments and services that are created elsewhere. A Builder collects the
 * modules, the constructor runs initialize once to link the providers in dependency order, and
 * every later call reads those providers. Most providers are wrapped in DoubleCheck, so their
 * object is made on the first get() and reused after that. Objects built directly inside methods,
 * such as CardModel, AppNavigator and NotificationLogger, are new on each call. Network objects
 * form a chain: Gson to converter to Retrofit builder, then a base client to base Retrofit to
 * token service to token handler to token client to token Retrofit, which creates ISICService and
 * SecurityService.
 */
package com.cyralin.app.dagger.components;

import android.content.Context;

import com.google.android.gms.analytics.Tracker;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.cyralin.app.ISICApplication;
import com.cyralin.app.analytics.BenefitContextRetrieverForAnalytics;
import com.cyralin.app.analytics.FATracker;
import com.cyralin.app.dagger.modules.AnalyticsModule;
import com.cyralin.app.dagger.modules.AnalyticsModule_ProvideAnalyticsContextFactory;
import com.cyralin.app.dagger.modules.AnalyticsModule_ProvideFATrackerFactory;
import com.cyralin.app.dagger.modules.AnalyticsModule_ProvideFirebaseAnalyticsFactory;
import com.cyralin.app.dagger.modules.AnalyticsModule_ProvideTrackerFactory;
import com.cyralin.app.dagger.modules.ApplicationModule;
import com.cyralin.app.dagger.modules.ApplicationModule_ProvideAppNavigatorFactory;
import com.cyralin.app.dagger.modules.ApplicationModule_ProvideApplicationFactory;
import com.cyralin.app.dagger.modules.ApplicationModule_ProvideCardRepositoryFactory;
import com.cyralin.app.dagger.modules.ApplicationModule_ProvideCheckCardUseCaseFactory;
import com.cyralin.app.dagger.modules.ApplicationModule_ProvideContextFactory;
import com.cyralin.app.dagger.modules.CacheModule;
import com.cyralin.app.dagger.modules.CacheModule_ProvideCacheFactoryFactory;
import com.cyralin.app.dagger.modules.NavigationModule;
import com.cyralin.app.dagger.modules.NavigationModule_GetIntentRepositoryFactory;
import com.cyralin.app.dagger.modules.RestModule;
import com.cyralin.app.dagger.modules.RestModule_ProvideAuthServiceFactory;
import com.cyralin.app.dagger.modules.RestModule_ProvideAuthTokenRepositoryFactory;
import com.cyralin.app.dagger.modules.RestModule_ProvideBaseClientFactory;
import com.cyralin.app.dagger.modules.RestModule_ProvideBaseRetrofitBuilderFactory;
import com.cyralin.app.dagger.modules.RestModule_ProvideBaseRetrofitFactory;
import com.cyralin.app.dagger.modules.RestModule_ProvideConverterFactory;
import com.cyralin.app.dagger.modules.RestModule_ProvideCountryDeserializerFactory;
import com.cyralin.app.dagger.modules.RestModule_ProvideGsonFactory;
import com.cyralin.app.dagger.modules.RestModule_ProvideISICServiceFactory;
import com.cyralin.app.dagger.modules.RestModule_ProvideRequestHeaderInterceptorFactory;
import com.cyralin.app.dagger.modules.RestModule_ProvideTokenHandlerFactory;
import com.cyralin.app.dagger.modules.RestModule_ProvideTokenInterceptorClientFactory;
import com.cyralin.app.dagger.modules.RestModule_ProvideTokenInterceptorRetrofitFactory;
import com.cyralin.app.dagger.modules.RestModule_ProvideTokenServiceFactory;
import com.cyralin.app.dagger.modules.RestModule_ProvideVimeoServiceFactory;
import com.cyralin.app.dagger.modules.SecurityModule;
import com.cyralin.app.dagger.modules.SecurityModule_ProvideSecurityManagerFactory;
import com.cyralin.app.domain.repositories.CardImagesRepository;
import com.cyralin.app.domain.repositories.CardRepository;
import com.cyralin.app.domain.repositories.IntentRepository;
import com.cyralin.app.domain.repositories.LocalCardRepository;
import com.cyralin.app.model.CardModel;
import com.cyralin.app.model.CategoryModel;
import com.cyralin.app.model.CategoryModel_Factory;
import com.cyralin.app.model.CityModel;
import com.cyralin.app.model.CityModel_Factory;
import com.cyralin.app.model.ContactModel;
import com.cyralin.app.model.ContactModel_Factory;
import com.cyralin.app.model.CouponModel;
import com.cyralin.app.model.CouponModel_Factory;
import com.cyralin.app.model.DiscountModel;
import com.cyralin.app.model.DiscountModel_Factory;
import com.cyralin.app.model.FavoriteModel;
import com.cyralin.app.model.FavoriteModel_Factory;
import com.cyralin.app.model.UpdateVersionModel;
import com.cyralin.app.model.UpdateVersionModel_Factory;
import com.cyralin.app.model.UserModel;
import com.cyralin.app.model.UserModel_Factory;
import com.cyralin.app.model.cache.CacheFactory;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper;
import com.cyralin.app.model.preferences.GeneralPreferenceHelper_Factory;
import com.cyralin.app.model.preferences.NotificationConfig;
import com.cyralin.app.model.preferences.NotificationConfig_Factory;
import com.cyralin.app.model.repository.DiscountRepository;
import com.cyralin.app.model.repository.DiscountRepository_Factory;
import com.cyralin.app.model.repository.FavoriteRepository;
import com.cyralin.app.model.repository.FavoriteRepository_Factory;
import com.cyralin.app.model.serialization.CountryDeserializer;
import com.cyralin.app.network.FavoriteSyncService;
import com.cyralin.app.network.FavoriteSyncService_MembersInjector;
import com.cyralin.app.network.ISICService;
import com.cyralin.app.network.RequestHeaderInterceptor;
import com.cyralin.app.network.VimeoService;
import com.cyralin.app.network.auth.api.SecurityService;
import com.cyralin.app.network.auth.api.TokenService;
import com.cyralin.app.network.auth.handler.TokenHandler;
import com.cyralin.app.network.auth.repository.AuthTokenRepository;
import com.cyralin.app.notifications.NotificationLogger;
import com.cyralin.app.presenters.ChangePasswordPresenter;
import com.cyralin.app.presenters.LogoutManager;
import com.cyralin.app.presenters.LogoutManager_Factory;
import com.cyralin.app.services.AppVersionService;
import com.cyralin.app.services.AppVersionService_MembersInjector;
import com.cyralin.app.services.CategoriesCacheService;
import com.cyralin.app.services.CategoriesCacheService_MembersInjector;
import com.cyralin.app.services.LogoutService;
import com.cyralin.app.services.LogoutService_MembersInjector;
import com.cyralin.app.ui.AbstractActivity;
import com.cyralin.app.ui.AbstractActivity_MembersInjector;
import com.cyralin.app.ui.AbstractDrawerActivity;
import com.cyralin.app.ui.AbstractDrawerActivity_MembersInjector;
import com.cyralin.app.ui.AppNavigator;
import com.cyralin.app.ui.LocationPickerActivity;
import com.cyralin.app.ui.LocationPickerActivity_MembersInjector;
import com.cyralin.app.ui.SplashActivity;
import com.cyralin.app.ui.SplashActivity_MembersInjector;
import com.cyralin.app.ui.WalkThroughActivity;
import com.cyralin.app.ui.WalkThroughActivity_MembersInjector;
import com.cyralin.app.ui.fragments.EntryFragment;
import com.cyralin.app.ui.fragments.EntryFragment_MembersInjector;
import com.cyralin.app.ui.fragments.WelcomeFragment;
import com.cyralin.app.ui.fragments.WelcomeFragment_MembersInjector;
import com.cyralin.app.ui.fragments.dialog.ChangePasswordDialog;
import com.cyralin.app.ui.fragments.dialog.ChangePasswordDialog_MembersInjector;
import com.cyralin.app.ui.fragments.dialog.RecommendUpdateDialog;
import com.cyralin.app.ui.fragments.dialog.RecommendUpdateDialog_MembersInjector;
import com.cyralin.app.ui.fragments.dialog.authentication.CardSecuritySettingsDialogFragment;
import com.cyralin.app.ui.fragments.dialog.authentication.CardSecuritySettingsDialogFragment_MembersInjector;
import com.cyralin.app.ui.fragments.map.HomeLocationMapFragment;
import com.cyralin.app.ui.fragments.map.HomeLocationMapFragment_MembersInjector;
import com.cyralin.app.util.UserLocationComponent;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Each non-final provider field below is assigned once in initialize during construction, so none
 * is null after the constructor returns. Getters and injectors read them without any further
 * checks.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<ISICApplication> provideApplicationProvider;

  private Provider<Context> provideContextProvider;

  private Provider<Tracker> provideTrackerProvider;

  private Provider<FirebaseAnalytics> provideFirebaseAnalyticsProvider;

  private Provider<FATracker> provideFATrackerProvider;

  /**
   * This provider is not cached, so each get() asks the module for a new deserializer; in practice
   * Gson, which is cached, is the only thing here that asks for one.
   */
  private Provider<CountryDeserializer> provideCountryDeserializerProvider;

  private Provider<Gson> provideGsonProvider;

  private Provider<Converter.Factory> provideConverterProvider;

  private Provider<Retrofit.Builder> provideBaseRetrofitBuilderProvider;

  /**
   * This provider is not cached either, but only the cached base client consumes it, so one
   * interceptor ends up inside that client.
   */
  private Provider<RequestHeaderInterceptor> provideRequestHeaderInterceptorProvider;

  private Provider<OkHttpClient> provideBaseClientProvider;

  private Provider<Retrofit> provideBaseRetrofitProvider;

  private Provider<TokenService> provideTokenServiceProvider;

  private Provider<AuthTokenRepository> provideAuthTokenRepositoryProvider;

  private Provider<TokenHandler> provideTokenHandlerProvider;

  /**
   * This holds a second OkHttpClient alongside provideBaseClientProvider. The two are told apart
   * only by which provider they come from, since no qualifier is visible here.
   */
  private Provider<OkHttpClient> provideTokenInterceptorClientProvider;

  private Provider<Retrofit> provideTokenInterceptorRetrofitProvider;

  private Provider<ISICService> provideISICServiceProvider;

  private Provider<SecurityService> provideAuthServiceProvider;

  /**
   * The type is written with its full name because the simple name SecurityManager would otherwise
   * resolve to the implicitly imported java.lang.SecurityManager.
   */
  private Provider<com.cyralin.app.network.auth.manager.SecurityManager> provideSecurityManagerProvider;

  private Provider<GeneralPreferenceHelper> generalPreferenceHelperProvider;

  /**
   * This provider is not cached. It is read only by the cached UserModel factory, so in practice
   * one instance is created per component.
   */
  private Provider<NotificationConfig> notificationConfigProvider;

  private Provider<CacheFactory> provideCacheFactoryProvider;

  private Provider<UserModel> userModelProvider;

  private Provider<DiscountRepository> discountRepositoryProvider;

  private Provider<DiscountModel> discountModelProvider;

  private Provider<FavoriteRepository> favoriteRepositoryProvider;

  private Provider<FavoriteModel> favoriteModelProvider;

  private Provider<CategoryModel> categoryModelProvider;

  private Provider<CityModel> cityModelProvider;

  private Provider<ContactModel> contactModelProvider;

  private Provider<CouponModel> couponModelProvider;

  private Provider<VimeoService> provideVimeoServiceProvider;

  private Provider<LogoutManager> logoutManagerProvider;

  private Provider<BenefitContextRetrieverForAnalytics> provideAnalyticsContextProvider;

  private Provider<IntentRepository> getIntentRepositoryProvider;

  /**
   * The module instance is kept because getAppNavigator, getCardRepository and
   * getCardImagesRepository call its provide methods directly at request time, without a stored
   * provider.
   */
  private final ApplicationModule applicationModule;

  /**
   * The constructor is private, so Builder.build is the only way to get an instance; build always
   * supplies non-null modules.
   */
  private DaggerAppComponent(ApplicationModule applicationModule, AnalyticsModule analyticsModule,
      SecurityModule securityModule, RestModule restModule, CacheModule cacheModule,
      NavigationModule navigationModule) {
    this.applicationModule = applicationModule;
    // initialize receives the modules as parameters and does not read the field assigned above.
    // The field is needed only by the on-demand getters later.
    initialize(applicationModule, analyticsModule, securityModule, restModule, cacheModule, navigationModule);
  }

  /**
   * The entry point for callers, who must call setApplicationModule before build or build throws.
   */
  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * The order of assignments matters: each factory's create captures the provider objects passed
   * in at that moment. Reading a field that has not been assigned yet would hand null to the
   * factory and fail on the first get(). For example, the tracker line needs
   * provideApplicationProvider set one line earlier.
   */
  private void initialize(ApplicationModule applicationModule, AnalyticsModule analyticsModule,
      SecurityModule securityModule, RestModule restModule, CacheModule cacheModule,
      NavigationModule navigationModule) {
    // DoubleCheck.provider wraps the factory so that the first get() calls the module method under
    // a lock and stores the result. Every later get() on this component returns that same
    // instance.
    this.provideApplicationProvider = DoubleCheck.provider(ApplicationModule_ProvideApplicationFactory.create(applicationModule));
    this.provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(applicationModule));
    // The Tracker gets the application object, while FirebaseAnalytics below gets the Context.
    // Both come from the applicationModule providers set just above.
    this.provideTrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideTrackerFactory.create(analyticsModule, provideApplicationProvider));
    this.provideFirebaseAnalyticsProvider = DoubleCheck.provider(AnalyticsModule_ProvideFirebaseAnalyticsFactory.create(analyticsModule, provideContextProvider));
    this.provideFATrackerProvider = DoubleCheck.provider(AnalyticsModule_ProvideFATrackerFactory.create(analyticsModule, provideFirebaseAnalyticsProvider));
    this.provideCountryDeserializerProvider = RestModule_ProvideCountryDeserializerFactory.create(restModule, provideContextProvider);
    // Gson is cached, so the uncached deserializer provider is asked for a deserializer only once,
    // when Gson is first built.
    this.provideGsonProvider = DoubleCheck.provider(RestModule_ProvideGsonFactory.create(restModule, provideCountryDeserializerProvider));
    this.provideConverterProvider = DoubleCheck.provider(RestModule_ProvideConverterFactory.create(restModule, provideGsonProvider));
    // The single cached Retrofit.Builder is handed to both Retrofit providers, the base one here
    // and the token-interceptor one further down.
    this.provideBaseRetrofitBuilderProvider = DoubleCheck.provider(RestModule_ProvideBaseRetrofitBuilderFactory.create(restModule, provideConverterProvider));
    this.provideRequestHeaderInterceptorProvider = RestModule_ProvideRequestHeaderInterceptorFactory.create(restModule);
    // The base client is built only from the request header interceptor; it has no token handling.
    this.provideBaseClientProvider = DoubleCheck.provider(RestModule_ProvideBaseClientFactory.create(restModule, provideRequestHeaderInterceptorProvider));
    // The base Retrofit pairs the shared builder with the base client. Only the token service is
    // created from it, so token calls do not pass through the token interceptor client.
    this.provideBaseRetrofitProvider = DoubleCheck.provider(RestModule_ProvideBaseRetrofitFactory.create(restModule, provideBaseRetrofitBuilderProvider, provideBaseClientProvider));
    this.provideTokenServiceProvider = DoubleCheck.provider(RestModule_ProvideTokenServiceFactory.create(restModule, provideBaseRetrofitProvider));
    // The auth token repository depends on the token service, so creating it forces the base
    // client and base Retrofit to be built first.
    this.provideAuthTokenRepositoryProvider = DoubleCheck.provider(RestModule_ProvideAuthTokenRepositoryFactory.create(restModule, provideContextProvider, provideTokenServiceProvider));
    this.provideTokenHandlerProvider = DoubleCheck.provider(RestModule_ProvideTokenHandlerFactory.create(restModule, provideAuthTokenRepositoryProvider));
    // The token client is derived from the cached base client together with the token handler and
    // token repository. This is the client that carries token handling.
    this.provideTokenInterceptorClientProvider = DoubleCheck.provider(RestModule_ProvideTokenInterceptorClientFactory.create(restModule, provideBaseClientProvider, provideTokenHandlerProvider, provideAuthTokenRepositoryProvider));
    this.provideTokenInterceptorRetrofitProvider = DoubleCheck.provider(RestModule_ProvideTokenInterceptorRetrofitFactory.create(restModule, provideBaseRetrofitBuilderProvider, provideTokenInterceptorClientProvider));
    // ISICService and SecurityService are both created from the token-interceptor Retrofit, so
    // their calls go through the token client.
    this.provideISICServiceProvider = DoubleCheck.provider(RestModule_ProvideISICServiceFactory.create(restModule, provideTokenInterceptorRetrofitProvider));
    this.provideAuthServiceProvider = DoubleCheck.provider(RestModule_ProvideAuthServiceFactory.create(restModule, provideTokenInterceptorRetrofitProvider));
    // The security manager shares the same cached auth token repository that the token handler and
    // token client use.
    this.provideSecurityManagerProvider = DoubleCheck.provider(SecurityModule_ProvideSecurityManagerFactory.create(securityModule, provideAuthTokenRepositoryProvider, provideAuthServiceProvider));
    this.generalPreferenceHelperProvider = DoubleCheck.provider(GeneralPreferenceHelper_Factory.create(provideApplicationProvider));
    this.notificationConfigProvider = NotificationConfig_Factory.create(provideApplicationProvider);
    this.provideCacheFactoryProvider = DoubleCheck.provider(CacheModule_ProvideCacheFactoryFactory.create(cacheModule, provideContextProvider));
    // UserModel is the widest node in the graph. Its first get() pulls in the whole network chain,
    // the security manager, preferences, notification config and cache factory.
    this.userModelProvider = DoubleCheck.provider(UserModel_Factory.create(provideISICServiceProvider, provideSecurityManagerProvider, generalPreferenceHelperProvider, notificationConfigProvider, provideCacheFactoryProvider));
    this.discountRepositoryProvider = DoubleCheck.provider(DiscountRepository_Factory.create(provideISICServiceProvider));
    this.discountModelProvider = DoubleCheck.provider(DiscountModel_Factory.create(discountRepositoryProvider, generalPreferenceHelperProvider));
    // FavoriteRepository receives the same cached GeneralPreferenceHelper that FavoriteModel gets
    // on the next line.
    this.favoriteRepositoryProvider = DoubleCheck.provider(FavoriteRepository_Factory.create(provideISICServiceProvider, generalPreferenceHelperProvider, provideApplicationProvider, provideCacheFactoryProvider));
    this.favoriteModelProvider = DoubleCheck.provider(FavoriteModel_Factory.create(favoriteRepositoryProvider, generalPreferenceHelperProvider));
    this.categoryModelProvider = DoubleCheck.provider(CategoryModel_Factory.create(provideISICServiceProvider, provideApplicationProvider));
    this.cityModelProvider = DoubleCheck.provider(CityModel_Factory.create(provideISICServiceProvider, provideApplicationProvider, generalPreferenceHelperProvider));
    this.contactModelProvider = DoubleCheck.provider(ContactModel_Factory.create(provideISICServiceProvider));
    this.couponModelProvider = DoubleCheck.provider(CouponModel_Factory.create(provideISICServiceProvider, generalPreferenceHelperProvider));
    // The Vimeo service is created from the application object only, not from either Retrofit
    // provider above.
    this.provideVimeoServiceProvider = DoubleCheck.provider(RestModule_ProvideVimeoServiceFactory.create(restModule, provideApplicationProvider));
    this.logoutManagerProvider = DoubleCheck.provider(LogoutManager_Factory.create(provideContextProvider));
    // This factory takes only the module, with no other providers as dependencies.
    this.provideAnalyticsContextProvider = DoubleCheck.provider(AnalyticsModule_ProvideAnalyticsContextFactory.create(analyticsModule));
    this.getIntentRepositoryProvider = DoubleCheck.provider(NavigationModule_GetIntentRepositoryFactory.create(navigationModule));
  }

  /**
   * Each getter that returns providerField.get() hands back the instance cached in this component,
   * so repeated calls return the same object.
   */
  @Override
  public ISICApplication getIsicApplication() {
    return provideApplicationProvider.get();
  }

  @Override
  public Context getContext() {
    return provideContextProvider.get();
  }

  @Override
  public Tracker getTracker() {
    return provideTrackerProvider.get();
  }

  @Override
  public FATracker getFATracker() {
    return provideFATrackerProvider.get();
  }

  @Override
  public ISICService getIsicService() {
    return provideISICServiceProvider.get();
  }

  @Override
  public GeneralPreferenceHelper getGeneralPreferenceHelper() {
    return generalPreferenceHelperProvider.get();
  }

  @Override
  public UserModel getUserModel() {
    return userModelProvider.get();
  }

  @Override
  public DiscountModel getDiscountModel() {
    return discountModelProvider.get();
  }

  @Override
  public FavoriteModel getFavoriteModel() {
    return favoriteModelProvider.get();
  }

  @Override
  public CategoryModel getCategoryModel() {
    return categoryModelProvider.get();
  }

  @Override
  public CityModel getCityModel() {
    return cityModelProvider.get();
  }

  @Override
  public ContactModel getContactModel() {
    return contactModelProvider.get();
  }

  @Override
  public CouponModel getCouponModel() {
    return couponModelProvider.get();
  }

  @Override
  public VimeoService getVimeoService() {
    return provideVimeoServiceProvider.get();
  }

  @Override
  public LogoutManager getLogoutManager() {
    return logoutManagerProvider.get();
  }

  @Override
  public BenefitContextRetrieverForAnalytics getBenefitContextRetrieverForAnalytics() {
    return provideAnalyticsContextProvider.get();
  }

  /**
   * This is not cached: each call builds a new AppNavigator through the module, using the cached
   * preference helper and intent repository. So every fragment or activity injected below gets its
   * own navigator.
   */
  @Override
  public AppNavigator getAppNavigator() {
    return ApplicationModule_ProvideAppNavigatorFactory.provideAppNavigator(applicationModule, generalPreferenceHelperProvider.get(), getIntentRepositoryProvider.get());
  }

  /**
   * A new CardRepository is made on each call. Only the ISICService inside it is shared.
   */
  private CardRepository getCardRepository() {
    return ApplicationModule_ProvideCardRepositoryFactory.provideCardRepository(applicationModule, provideISICServiceProvider.get());
  }

  /**
   * A new LocalCardRepository is made on each call, around the shared cache factory.
   */
  private LocalCardRepository getLocalCardRepository() {
    return new LocalCardRepository(provideCacheFactoryProvider.get());
  }

  /**
   * Each call builds a new CardModel with a new remote and a new local repository. Only the
   * UserModel is shared between models.
   */
  @Override
  public CardModel getCardModel() {
    return new CardModel(getCardRepository(), getLocalCardRepository(), userModelProvider.get());
  }

  @Override
  public UserLocationComponent getUserLocationComponent() {
    // Each call gets a new location component built from the cached Context.
    return new UserLocationComponent(provideContextProvider.get());
  }

  @Override
  public CardImagesRepository getCardImagesRepository() {
    // Each call also builds a new CardModel through getCardModel. So two SplashActivity injections
    // produce two CardImagesRepository objects with separate card models.
    return ApplicationModule_ProvideCheckCardUseCaseFactory.provideCheckCardUseCase(applicationModule, userModelProvider.get(), getCardModel(), generalPreferenceHelperProvider.get());
  }

  /**
   * A new logger is made per request. SplashActivity and EntryFragment therefore each hold their
   * own instance.
   */
  private NotificationLogger getNotificationLogger() {
    return new NotificationLogger(generalPreferenceHelperProvider.get(), provideISICServiceProvider.get());
  }

  /**
   * Member injection writes into an instance created elsewhere, here an activity. The helper
   * returns the same instance it received, filled in.
   */
  private AbstractActivity injectAbstractActivityMembers(AbstractActivity instance) {
    AbstractActivity_MembersInjector.injectPreferences(instance, generalPreferenceHelperProvider.get());
    return instance;
  }

  /**
   * Callers pass their own instance, typically this, and the component sets its injected fields in
   * place.
   */
  @Override
  public void injectAbstractActivity(AbstractActivity activity) {
    injectAbstractActivityMembers(activity);
  }

  private FavoriteSyncService injectFavoriteSyncServiceMembers(FavoriteSyncService instance) {
    // The favorite model and preferences are both cached, so this service shares them with
    // LogoutService and the other consumers.
    FavoriteSyncService_MembersInjector.injectModel(instance, favoriteModelProvider.get());
    FavoriteSyncService_MembersInjector.injectPreferences(instance, generalPreferenceHelperProvider.get());
    return instance;
  }

  @Override
  public void injectFavoriteSyncService(FavoriteSyncService favoriteSyncService) {
    injectFavoriteSyncServiceMembers(favoriteSyncService);
  }

  private CategoriesCacheService injectCategoriesCacheServiceMembers(CategoriesCacheService instance) {
    // Only the cached CategoryModel is set. Its first creation triggers the token-interceptor
    // network chain.
    CategoriesCacheService_MembersInjector.injectCategoryModel(instance, categoryModelProvider.get());
    return instance;
  }

  @Override
  public void injectCategoriesCacheService(CategoriesCacheService categoriesCacheService) {
    injectCategoriesCacheServiceMembers(categoriesCacheService);
  }

  private LogoutService injectLogoutServiceMembers(LogoutService instance) {
    // The service gets the same cached UserModel and FavoriteModel that the getters return.
    LogoutService_MembersInjector.injectUserModel(instance, userModelProvider.get());
    LogoutService_MembersInjector.injectFavoriteModel(instance, favoriteModelProvider.get());
    return instance;
  }

  @Override
  public void injectLogoutService(LogoutService logoutService) {
    injectLogoutServiceMembers(logoutService);
  }

  private RecommendUpdateDialog injectRecommendUpdateDialogMembers(RecommendUpdateDialog instance) {
    RecommendUpdateDialog_MembersInjector.injectPreferenceHelper(instance, generalPreferenceHelperProvider.get());
    return instance;
  }

  @Override
  public void injectRecommendUpdateDialog(RecommendUpdateDialog recommendUpdateDialog) {
    injectRecommendUpdateDialogMembers(recommendUpdateDialog);
  }

  /**
   * The base class's preferences field is filled through AbstractActivity's injector first, then
   * the drawer activity's own logout manager. Without the first call, the inherited field would
   * stay unset.
   */
  private AbstractDrawerActivity injectAbstractDrawerActivityMembers(AbstractDrawerActivity instance) {
    AbstractActivity_MembersInjector.injectPreferences(instance, generalPreferenceHelperProvider.get());
    AbstractDrawerActivity_MembersInjector.injectLogoutManager(instance, logoutManagerProvider.get());
    return instance;
  }

  @Override
  public void injectAbstractDrawerActivity(AbstractDrawerActivity abstractDrawerActivity) {
    injectAbstractDrawerActivityMembers(abstractDrawerActivity);
  }

  private CardSecuritySettingsDialogFragment injectCardSecuritySettingsDialogFragmentMembers(CardSecuritySettingsDialogFragment instance) {
    CardSecuritySettingsDialogFragment_MembersInjector.injectPreferenceHelper(instance, generalPreferenceHelperProvider.get());
    return instance;
  }

  @Override
  public void injectCardSecuritySettingsDialogFragment(CardSecuritySettingsDialogFragment cardSecuritySettingsDialogFragment) {
    injectCardSecuritySettingsDialogFragmentMembers(cardSecuritySettingsDialogFragment);
  }

  private SplashActivity injectSplashActivityMembers(SplashActivity instance) {
    // The preference helper and intent repository are shared. The notification logger and card
    // images repository, along with its CardModel, are new for each activity instance.
    SplashActivity_MembersInjector.injectPreferenceHelper(instance, generalPreferenceHelperProvider.get());
    SplashActivity_MembersInjector.injectNotificationLogger(instance, getNotificationLogger());
    SplashActivity_MembersInjector.injectIntentRepository(instance, getIntentRepositoryProvider.get());
    SplashActivity_MembersInjector.injectCardImagesRepository(instance, getCardImagesRepository());
    return instance;
  }

  @Override
  public void injectSplashActivity(SplashActivity splashActivity) {
    injectSplashActivityMembers(splashActivity);
  }

  private EntryFragment injectEntryFragmentMembers(EntryFragment instance) {
    // The navigator and logger are new per fragment. The preference helper and intent repository
    // are the cached, shared instances.
    EntryFragment_MembersInjector.injectPreferenceHelper(instance, generalPreferenceHelperProvider.get());
    EntryFragment_MembersInjector.injectNavigator(instance, getAppNavigator());
    EntryFragment_MembersInjector.injectNotificationLogger(instance, getNotificationLogger());
    EntryFragment_MembersInjector.injectIntentRepository(instance, getIntentRepositoryProvider.get());
    return instance;
  }

  @Override
  public void injectEntryFragment(EntryFragment entryFragment) {
    injectEntryFragmentMembers(entryFragment);
  }

  /**
   * A new presenter is made for each dialog, bound to the shared UserModel.
   */
  private ChangePasswordPresenter getChangePasswordPresenter() {
    return new ChangePasswordPresenter(userModelProvider.get());
  }

  private ChangePasswordDialog injectChangePasswordDialogMembers(ChangePasswordDialog instance) {
    ChangePasswordDialog_MembersInjector.injectPreferenceHelper(instance, generalPreferenceHelperProvider.get());
    // The presenter is built at injection time, so each ChangePasswordDialog gets its own
    // presenter.
    ChangePasswordDialog_MembersInjector.injectPresenter(instance, getChangePasswordPresenter());
    return instance;
  }

  @Override
  public void injectChangePasswordDialog(ChangePasswordDialog changePasswordDialog) {
    injectChangePasswordDialogMembers(changePasswordDialog);
  }

  private WelcomeFragment injectWelcomeFragmentMembers(WelcomeFragment instance) {
    // The logout manager here is the cached one, the same object given to AbstractDrawerActivity.
    WelcomeFragment_MembersInjector.injectLogoutManager(instance, logoutManagerProvider.get());
    WelcomeFragment_MembersInjector.injectPreferenceHelper(instance, generalPreferenceHelperProvider.get());
    WelcomeFragment_MembersInjector.injectNavigator(instance, getAppNavigator());
    return instance;
  }

  @Override
  public void injectWelcomeFragment(WelcomeFragment welcomeFragment) {
    injectWelcomeFragmentMembers(welcomeFragment);
  }

  private WalkThroughActivity injectWalkThroughActivityMembers(WalkThroughActivity instance) {
    WalkThroughActivity_MembersInjector.injectPreferenceHelper(instance, generalPreferenceHelperProvider.get());
    // getAppNavigator gives this activity a navigator that no other injected object shares.
    WalkThroughActivity_MembersInjector.injectNavigator(instance, getAppNavigator());
    return instance;
  }

  @Override
  public void injectWalkThroughActivity(WalkThroughActivity walkThroughActivity) {
    injectWalkThroughActivityMembers(walkThroughActivity);
  }

  private LocationPickerActivity injectLocationPickerActivityMembers(LocationPickerActivity instance) {
    // LocationPickerActivity gets AbstractActivity's inherited preferences field through the base
    // injector, in addition to its own navigator.
    AbstractActivity_MembersInjector.injectPreferences(instance, generalPreferenceHelperProvider.get());
    LocationPickerActivity_MembersInjector.injectNavigator(instance, getAppNavigator());
    return instance;
  }

  @Override
  public void injectLocationPickerActivity(LocationPickerActivity locationPickerActivity) {
    injectLocationPickerActivityMembers(locationPickerActivity);
  }

  private HomeLocationMapFragment injectHomeLocationMapFragmentMembers(HomeLocationMapFragment instance) {
    HomeLocationMapFragment_MembersInjector.injectPreferences(instance, generalPreferenceHelperProvider.get());
    // Each fragment gets a new UserLocationComponent, built from the shared Context.
    HomeLocationMapFragment_MembersInjector.injectLocationComponent(instance, getUserLocationComponent());
    return instance;
  }

  @Override
  public void injectHomeLocationMapFragment(HomeLocationMapFragment homeLocationMapFragment) {
    injectHomeLocationMapFragmentMembers(homeLocationMapFragment);
  }

  private UpdateVersionModel getUpdateVersionModel() {
    // newInstance constructs the model directly instead of going through a provider, so each call
    // gives a new UpdateVersionModel over the shared service and preferences.
    return UpdateVersionModel_Factory.newInstance(provideISICServiceProvider.get(), generalPreferenceHelperProvider.get());
  }

  private AppVersionService injectAppVersionServiceMembers(AppVersionService instance) {
    // Each AppVersionService instance receives its own UpdateVersionModel, built at injection
    // time.
    AppVersionService_MembersInjector.injectUpdateVersion(instance, getUpdateVersionModel());
    return instance;
  }

  @Override
  public void injectAppVersionService(AppVersionService appVersionService) {
    injectAppVersionServiceMembers(appVersionService);
  }

  /**
   * Only the application module can be set from outside. The other five modules have no setters,
   * so build creates them with their no-argument constructors.
   */
  public static final class Builder {
    private ApplicationModule applicationModule;

    private AnalyticsModule analyticsModule;

    private SecurityModule securityModule;

    private RestModule restModule;

    private CacheModule cacheModule;

    private NavigationModule navigationModule;

    private Builder() {
    }

    public Builder setApplicationModule(ApplicationModule applicationModule) {
      // checkNotNull throws NullPointerException on a null module, so a null argument fails at
      // this call instead of later inside build.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }

    public AppComponent build() {
      // If setApplicationModule was never called, this throws IllegalStateException and no
      // component is created.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // With the shown Builder these fields are null the first time build runs. A second build on
      // the same Builder reuses the modules created here but makes a new component with its own,
      // separate cached instances.
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (securityModule == null) {
        this.securityModule = new SecurityModule();
      }
      if (restModule == null) {
        this.restModule = new RestModule();
      }
      if (cacheModule == null) {
        this.cacheModule = new CacheModule();
      }
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      // The modules are handed to the private constructor, which links all providers immediately.
      // Cached objects are still made only on their first get().
      return new DaggerAppComponent(applicationModule, analyticsModule, securityModule, restModule, cacheModule, navigationModule);
    }
  }
}
