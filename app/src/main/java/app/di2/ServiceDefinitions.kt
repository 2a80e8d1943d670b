/*
 * Supplies Koin definition bodies for the HTTP stack and for the session, card and notification
 * use cases built on it. Each companion instance holds a kind code, and invoke casts its two
 * arguments to a Scope and a ParametersHolder, then builds the object that code selects. The HTTP
 * path runs in layers. Kinds 14 to 16 request a Retrofit.Builder with fixed parameters. Kind 17
 * turns two Boolean flags into an OkHttpClient lookup through FlagPairSupplier. Kind 18 picks the
 * auth interceptors from those flags. Only kinds 17 and 18 read the parameters.
 */
package app.di2

import android.content.Context

import app.appinfo.AppInfo
import app.card.CredentialsStore as LocalStore
import app.service.AppService as SessionEvents
import app.session2.TokenProvider
import auth.CredentialsInterceptor as StaticBearerInterceptor
import auth.BearerTokenInterceptor as BearerInterceptor
import auth.UserAgentInterceptor as AppInfoInterceptor
import com.squareup.moshi.Moshi

import authapi.AuthApi
import authapi.BasicAuthApi
import authapi.StaticBearerAuthApi

import app.auth3.TokenAuthenticator

import cache.CardCache

import converter.ConverterDefaults

import cz.mitalor.core.network.domain.model.AuthConfig

import interceptor.BasicAuthInterceptor
import interceptor.SessionInterceptor

import kotlin.jvm.internal.Lambda

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.StringQualifier
import org.koin.core.scope.Scope

import repository.DiscountRepository
import repository.NotificationRepository
import repository.UserRepository

import resources.ResourceProvider

import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

import service.AccountService
import service.CardService
import service.DiscountService
import service.ExtraService
import service.NotificationService
import service.ProfileService
import service.UserService

import usecase.CachedCardsUseCase
import usecase.CardMapper
import usecase.ClearSessionUseCase
import usecase.GetCardsUseCase
import usecase.GetNotificationsUseCase
import usecase.GetSessionUseCase
import usecase.LoadCardsUseCase
import usecase.ObserveCardsUseCase
import usecase.RefreshTokenUseCase
import usecase.SyncCardsUseCase

import app.push.h_2

// Koin definition bodies; [kind] selects which definition this instance runs.
class ServiceDefinitions(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    /**
     * Both casts run before any kind is matched, so a wrong argument type throws
     * ClassCastException even for kinds that ignore the parameters.
     */
    override fun invoke(scopeObject: Any?, parametersObject: Any?): Any? {
        val scope = scopeObject as Scope
        val parameters = parametersObject as ParametersHolder
        return when (kind) {
            0 -> scope.get<Retrofit>().create(AuthApi::class.java)
            1 -> {
                val service = scope.get<Retrofit>().create(ExtraService::class.java)
                // checkNotNull throws IllegalStateException if create yields null, so this
                // definition returns a non-null service or fails.
                checkNotNull(service)
                service
            }
            2 -> ConverterDefaults.config.build()
            3 -> TokenAuthenticator(scope.get<TokenProvider>())
            4 -> LocalStore(scope.get<Context>())
            5 -> {
                val userService = scope.get<UserService>()
                val accountService = scope.get<AccountService>()
                val resourceProvider = scope.get<ResourceProvider>()
                val localStore = scope.get<LocalStore>()
                val profileService = scope.get<ProfileService>()
                // UserRepository takes profileService third, after accountService, although it is
                // resolved last; the constructor is positional, so keep this argument order when
                // editing.
                UserRepository(userService, accountService, profileService, resourceProvider, localStore)
            }
            6 -> DiscountRepository(scope.get<DiscountService>())
            7 -> NotificationRepository(scope.get<NotificationService>())
            8 -> BasicAuthInterceptor(scope.get<AuthConfig>())
            9 -> StaticBearerInterceptor(scope.get<LocalStore>())
            // The qualifier string must match the name under which a Retrofit is registered, or
            // Koin cannot resolve it.
            10 -> scope.get<Retrofit>(StringQualifier("basic")).create(BasicAuthApi::class.java)
            11 -> BearerInterceptor(scope.get<TokenProvider>())
            12 -> AppInfoInterceptor(scope.get<AppInfo>())
            13 -> SessionInterceptor(scope.get<SessionEvents>())
            // Kinds 14 to 16 differ only in the parameters passed when resolving the builder.
            14 -> scope.get<Retrofit.Builder>(parameters = BooleanPairSupplier.BEARER).build()
            15 -> scope.get<Retrofit.Builder>(parameters = BooleanPairSupplier.BASIC).build()
            16 -> scope.get<Retrofit.Builder>(parameters = BooleanPairSupplier.STATIC_BEARER).build()
            // The base URL comes from a system property when it is set, else from the built-in
            // default. Retrofit's baseUrl throws IllegalArgumentException when the URL path lacks
            // a trailing slash, so an override must keep it.
            17 -> {
                // Destructuring reads parameters 0 and 1, so the caller must supply at least two
                // Booleans. For example, (true, false) becomes FlagPairSupplier(true, false),
                // which resolves the client with (true, false, true).
                val (authenticated: Boolean, refreshable: Boolean) = parameters
                // resolved but not used here
                scope.get<AppInfo>()
                // The builder is returned unbuilt, and kinds 14 to 16 call build(). Retrofit's own
                // converters get first pick ahead of the one made from the JSON parser.
                Retrofit.Builder()
                    .client(scope.get<OkHttpClient>(parameters = FlagPairSupplier(authenticated, refreshable)))
                    .addConverterFactory(MoshiConverterFactory.create(scope.get<Moshi>()))
                    .baseUrl(System.getProperty("url.production-m.service.example", "https://production-m.service.example/api/"))
            }
            18 -> {
                // This needs three parameters, the two flags plus an index-2 value;
                // FlagPairSupplier always fills that third slot with true.
                val (authenticated: Boolean, refreshable: Boolean) = parameters
                // the third parameter is read but not used
                parameters.elementAt<Boolean>(2, Boolean::class)
                // resolved but not used here
                scope.get<AppInfo>()
                // Application interceptors run in the order added: the AppInfo interceptor first,
                // then the auth one, then the session one, and the logging one last.
                val builder = OkHttpClient.Builder()
                builder.addInterceptor(scope.get<AppInfoInterceptor>())
                // When authenticated is true, refreshable chooses between the refreshing bearer
                // setup and the static bearer interceptor. When it is false, refreshable is
                // ignored and basic auth is used. For example, (true, true) adds
                // TokenAuthenticator and BearerInterceptor, while (false, true) adds only
                // BasicAuthInterceptor.
                if (authenticated) {
                    if (refreshable) {
                        // OkHttp consults the authenticator when a response comes back 401,
                        // letting it retry with new credentials; only the authenticated,
                        // refreshable client gets one.
                        builder.authenticator(scope.get<TokenAuthenticator>())
                        builder.addInterceptor(scope.get<BearerInterceptor>())
                    } else {
                        builder.addInterceptor(scope.get<StaticBearerInterceptor>())
                    }
                } else {
                    builder.addInterceptor(scope.get<BasicAuthInterceptor>())
                }
                builder.addInterceptor(scope.get<SessionInterceptor>())
                // Level NONE makes this interceptor pass traffic through without logging; raising
                // it turns on logging for every client built here.
                builder.addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.NONE })
                builder.build()
            }
            19 -> ResourceProvider(scope.get<Context>())
            20 -> GetSessionUseCase(scope.get<LocalStore>())
            21 -> scope.get<Retrofit>(StringQualifier("static_bearer")).create(StaticBearerAuthApi::class.java)
            22 -> ClearSessionUseCase(scope.get<LocalStore>())
            23 -> RefreshTokenUseCase(scope.get<AuthApi>(), scope.get<LocalStore>(), scope.get<h_2>())
            24 -> GetCardsUseCase(scope.get<CardService>())
            25 -> SyncCardsUseCase(scope.get<CardService>(), scope.get<CachedCardsUseCase>())
            26 -> CachedCardsUseCase(scope.get<CardCache>())
            // Kinds 24 to 28 share CardService, CardCache and CachedCardsUseCase. Sync and load
            // both depend on the CachedCardsUseCase definition, which itself needs CardCache.
            27 -> ObserveCardsUseCase(scope.get<CardCache>())
            28 -> LoadCardsUseCase(scope.get<CachedCardsUseCase>(), scope.get<CardMapper>())
            else -> GetNotificationsUseCase(scope.get<NotificationRepository>())
        }
    }

    /**
     * Kind codes run from 0 to 29 in declaration order; 29, like any code outside 0 to 28, reaches
     * the else branch and builds GetNotificationsUseCase.
     */
    companion object {
        @JvmField val AUTH_API = ServiceDefinitions(2, 0)
        @JvmField val EXTRA_SERVICE = ServiceDefinitions(2, 1)
        @JvmField val JSON_PARSER = ServiceDefinitions(2, 2)
        @JvmField val TOKEN_AUTHENTICATOR = ServiceDefinitions(2, 3)
        @JvmField val LOCAL_STORE = ServiceDefinitions(2, 4)
        @JvmField val USER_REPOSITORY = ServiceDefinitions(2, 5)
        @JvmField val DISCOUNT_REPOSITORY = ServiceDefinitions(2, 6)
        @JvmField val NOTIFICATION_REPOSITORY = ServiceDefinitions(2, 7)
        @JvmField val BASIC_AUTH_INTERCEPTOR = ServiceDefinitions(2, 8)
        @JvmField val STATIC_BEARER_INTERCEPTOR = ServiceDefinitions(2, 9)
        @JvmField val BASIC_AUTH_API = ServiceDefinitions(2, 10)
        @JvmField val BEARER_INTERCEPTOR = ServiceDefinitions(2, 11)
        @JvmField val APP_INFO_INTERCEPTOR = ServiceDefinitions(2, 12)
        @JvmField val SESSION_INTERCEPTOR = ServiceDefinitions(2, 13)
        @JvmField val BEARER_RETROFIT = ServiceDefinitions(2, 14)
        @JvmField val BASIC_RETROFIT = ServiceDefinitions(2, 15)
        @JvmField val STATIC_BEARER_RETROFIT = ServiceDefinitions(2, 16)
        @JvmField val RETROFIT_BUILDER = ServiceDefinitions(2, 17)
        @JvmField val OK_HTTP_CLIENT = ServiceDefinitions(2, 18)
        @JvmField val RESOURCE_PROVIDER = ServiceDefinitions(2, 19)
        @JvmField val GET_SESSION_USE_CASE = ServiceDefinitions(2, 20)
        @JvmField val STATIC_BEARER_AUTH_API = ServiceDefinitions(2, 21)
        @JvmField val CLEAR_SESSION_USE_CASE = ServiceDefinitions(2, 22)
        @JvmField val REFRESH_TOKEN_USE_CASE = ServiceDefinitions(2, 23)
        @JvmField val GET_CARDS_USE_CASE = ServiceDefinitions(2, 24)
        @JvmField val SYNC_CARDS_USE_CASE = ServiceDefinitions(2, 25)
        @JvmField val CACHED_CARDS_USE_CASE = ServiceDefinitions(2, 26)
        @JvmField val OBSERVE_CARDS_USE_CASE = ServiceDefinitions(2, 27)
        @JvmField val LOAD_CARDS_USE_CASE = ServiceDefinitions(2, 28)
        @JvmField val GET_NOTIFICATIONS_USE_CASE = ServiceDefinitions(2, 29)
    }
}
