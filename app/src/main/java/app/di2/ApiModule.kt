/*
 * Builds the Koin module for the network layer. Most bindings call a definition held in
 * ServiceDefinitions or RepositoryDefinitions, passing the scope and parameters, and cast the
 * result to the type the binding is registered under. The rest create Retrofit services from three
 * Retrofit instances told apart by qualifier, and wire the token and card classes through their
 * constructors. Koin creates instances on lookup, so the order of lines doesn't set the order of
 * creation, but each get() needs a matching binding in the started modules.
 */
package app.di2

import api.CardApi
import api.DeviceApi
import api.EventApi
import api.GeoApi
import api.PasswordApi
import api.RevalidationApi
import api.UserApi
import app.auth3.TokenAuthenticator
import app.card.CardCacheRepository
import app.card.RetryPolicy
import app.profile2.ProfileCache
import app.session2.CredentialsRepositoryHolder
import repository.CardRepository
import app.card.CredentialsStore
import app.session2.OAuthTokenProvider
import app.session2.SourceRepositoryPair
import app.session2.SourceWrapper
import app.session2.TokenProvider
import auth.AuthApi
import auth.BearerTokenInterceptor
import auth.CredentialsInterceptor
import auth.UserAgentInterceptor
import com.squareup.moshi.Moshi
import interceptor.BasicAuthInterceptor
import interceptor.SessionInterceptor
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import repository.DiscountRepository
import repository.NotificationRepository
import repository.UserRepository
import resources.ResourceProvider
import retrofit2.Retrofit
import storage.AppPreferences
import storage.SecureStorage
import usecase.AuthManager
import usecase.CachedCardsUseCase
import usecase.ClearSessionUseCase
import usecase.GetCardsUseCase
import usecase.GetDiscountsUseCase
import usecase.GetNotificationsUseCase
import usecase.GetSessionUseCase
import usecase.LoadCardsUseCase
import usecase.ObserveCardsUseCase
import usecase.RefreshTokenUseCase
import usecase.SyncCardsUseCase

/**
 * The network module: the definitions of ServiceDefinitions and RepositoryDefinitions, and the
 * API services, token provider and event sources that the app resolves.
 */
val apiModule = module {
    // The cast sets the type this binding is registered under. A definition that returns another
    // type fails with ClassCastException, but only when first resolved.
    single { ServiceDefinitions.AUTH_API(this, it) as authapi.AuthApi }
    single { ServiceDefinitions.EXTRA_SERVICE(this, it) as service.ExtraService }
    single { ServiceDefinitions.JSON_PARSER(this, it) as Moshi }
    // A factory runs its definition on every lookup, so each caller gets its own
    // TokenAuthenticator. A single is built once and shared.
    factory { ServiceDefinitions.TOKEN_AUTHENTICATOR(this, it) as TokenAuthenticator }
    single { ServiceDefinitions.LOCAL_STORE(this, it) as CredentialsStore }
    factory { ServiceDefinitions.USER_REPOSITORY(this, it) as UserRepository }
    factory { ServiceDefinitions.DISCOUNT_REPOSITORY(this, it) as DiscountRepository }
    factory { ServiceDefinitions.NOTIFICATION_REPOSITORY(this, it) as NotificationRepository }
    factory { ServiceDefinitions.BASIC_AUTH_INTERCEPTOR(this, it) as BasicAuthInterceptor }
    factory { ServiceDefinitions.STATIC_BEARER_INTERCEPTOR(this, it) as CredentialsInterceptor }
    single { ServiceDefinitions.BASIC_AUTH_API(this, it) as authapi.BasicAuthApi }
    factory { ServiceDefinitions.BEARER_INTERCEPTOR(this, it) as BearerTokenInterceptor }
    factory { ServiceDefinitions.APP_INFO_INTERCEPTOR(this, it) as UserAgentInterceptor }
    factory { ServiceDefinitions.SESSION_INTERCEPTOR(this, it) as SessionInterceptor }
    // This unqualified Retrofit is the one that get<Retrofit>() in apiServices receives. The basic
    // and static_bearer instances are found only by name.
    single { ServiceDefinitions.BEARER_RETROFIT(this, it) as Retrofit }
    single(named("basic")) { ServiceDefinitions.BASIC_RETROFIT(this, it) as Retrofit }
    single(named("static_bearer")) { ServiceDefinitions.STATIC_BEARER_RETROFIT(this, it) as Retrofit }
    factory { ServiceDefinitions.RETROFIT_BUILDER(this, it) as Retrofit.Builder }
    factory { ServiceDefinitions.OK_HTTP_CLIENT(this, it) as OkHttpClient }
    factory { ServiceDefinitions.RESOURCE_PROVIDER(this, it) as ResourceProvider }
    factory { ServiceDefinitions.GET_SESSION_USE_CASE(this, it) as GetSessionUseCase }
    single { ServiceDefinitions.STATIC_BEARER_AUTH_API(this, it) as authapi.StaticBearerAuthApi }
    factory { ServiceDefinitions.CLEAR_SESSION_USE_CASE(this, it) as ClearSessionUseCase }
    factory { ServiceDefinitions.REFRESH_TOKEN_USE_CASE(this, it) as RefreshTokenUseCase }
    factory { ServiceDefinitions.GET_CARDS_USE_CASE(this, it) as GetCardsUseCase }
    factory { ServiceDefinitions.SYNC_CARDS_USE_CASE(this, it) as SyncCardsUseCase }
    factory { ServiceDefinitions.CACHED_CARDS_USE_CASE(this, it) as CachedCardsUseCase }
    factory { ServiceDefinitions.OBSERVE_CARDS_USE_CASE(this, it) as ObserveCardsUseCase }
    factory { ServiceDefinitions.LOAD_CARDS_USE_CASE(this, it) as LoadCardsUseCase }
    factory { ServiceDefinitions.GET_NOTIFICATIONS_USE_CASE(this, it) as GetNotificationsUseCase }
    factory { RepositoryDefinitions.GET_DISCOUNTS_USE_CASE(this, it) as GetDiscountsUseCase }
    factory { RepositoryDefinitions.AUTH_MANAGER(this, it) as AuthManager }
    single { RepositoryDefinitions.NOTIFICATION_SERVICE(this, it) as service.NotificationService }
    single { RepositoryDefinitions.DISCOUNT_SERVICE(this, it) as service.DiscountService }
    single { RepositoryDefinitions.ACCOUNT_SERVICE(this, it) as service.AccountService }
    single { RepositoryDefinitions.PROFILE_SERVICE(this, it) as service.ProfileService }
    single { RepositoryDefinitions.CONFIG_SERVICE(this, it) as service.ConfigService }
    single { RepositoryDefinitions.CARD_SERVICE(this, it) as service.CardService }
    single { RepositoryDefinitions.USER_SERVICE(this, it) as service.UserService }

    // the token endpoints: with the app's basic authorization, and with the stored token
    single { get<Retrofit>(named("basic")).create(SecureStorage::class.java) }
    // Creating the Retrofit interface builds a proxy only; no request is sent until one of its
    // methods is called.
    single { get<Retrofit>(named("static_bearer")).create(AppPreferences::class.java) }
    // Here and below, each get() resolves an argument by its inferred constructor type without a
    // qualifier, so each such type needs an unqualified binding.
    single { AuthApi(get(), get()) }
    // Registered under TokenProvider, so a lookup for OAuthTokenProvider by its own class finds
    // nothing.
    single<TokenProvider> { OAuthTokenProvider(get(), get(), get(), get()) }

    // Adds the seven API services built on the unqualified Retrofit.
    apiServices()
    // A single cache instance holds the entries that CardCacheRepository reads and writes.
    single { ProfileCache(get()) }
    // Each RetryPolicy is new, but all of them write through the same singleton CredentialsStore.
    factory { RetryPolicy(get()) }
    // The five arguments resolve by type to UserApi, CardApi, RevalidationApi, ProfileCache and
    // RetryPolicy. Callers see the instance only as CardRepository.
    single<CardRepository> { CardCacheRepository(get(), get(), get(), get(), get()) }
    // A new holder is built on each lookup.
    factory { CredentialsRepositoryHolder(get()) }
    single { SourceWrapper(get()) }
    single { SourceRepositoryPair(get(), get()) }
}

/** The app's API services, called with the user's or the app's token. */
private fun Module.apiServices() {
    // All seven services come from the unqualified Retrofit that BEARER_RETROFIT builds. Each is
    // created once and shared.
    single { get<Retrofit>().create(CardApi::class.java) }
    single { get<Retrofit>().create(DeviceApi::class.java) }
    single { get<Retrofit>().create(EventApi::class.java) }
    single { get<Retrofit>().create(GeoApi::class.java) }
    single { get<Retrofit>().create(PasswordApi::class.java) }
    single { get<Retrofit>().create(RevalidationApi::class.java) }
    single { get<Retrofit>().create(UserApi::class.java) }
}
