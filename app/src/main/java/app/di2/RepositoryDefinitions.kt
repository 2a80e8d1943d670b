/*
 * Builds one use case, an auth manager and seven Retrofit service proxies as Koin definitions, one
 * per companion instance. invoke casts the first argument to a Koin Scope, resolves dependencies
 * from it and builds the object the instance's kind selects. The parameters argument is never
 * read.
 */
package app.di2

import authapi.BasicAuthApi
import authapi.StaticBearerAuthApi

import app.appinfo.AppInfo as DeviceInfo
import app.card.CredentialsStore as LocalStore

import kotlin.jvm.internal.Lambda

import org.koin.core.scope.Scope

import repository.DiscountRepository

import retrofit2.Retrofit

import service.AccountService
import service.CardService
import service.ConfigService
import service.DiscountService
import service.NotificationService
import service.ProfileService
import service.UserService

import usecase.AuthManager
import usecase.GetDiscountsUseCase

// Koin definition bodies; [kind] selects which definition this instance runs.
class RepositoryDefinitions(arity: Int, @JvmField val kind: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {

    /**
     * Arity 2 matches Koin's scope-plus-parameters definition shape; a first argument that is not
     * a Scope fails the cast with ClassCastException.
     */
    override fun invoke(scopeObject: Any?, parametersObject: Any?): Any? {
        val scope = scopeObject as Scope
        return when (kind) {
            0 -> GetDiscountsUseCase(scope.get<DiscountRepository>())
            // Needs both the static-bearer and the basic auth API, so the Retrofit instances they
            // come from must be resolvable in this scope.
            1 -> AuthManager(
                scope.get<LocalStore>(),
                scope.get<DeviceInfo>(),
                scope.get<StaticBearerAuthApi>(),
                scope.get<BasicAuthApi>(),
            )
            // Kinds 2 to 8 each turn the unqualified Retrofit into a proxy for one service
            // interface through create.
            2 -> scope.get<Retrofit>().create(NotificationService::class.java)
            3 -> scope.get<Retrofit>().create(DiscountService::class.java)
            4 -> scope.get<Retrofit>().create(AccountService::class.java)
            5 -> scope.get<Retrofit>().create(ProfileService::class.java)
            6 -> scope.get<Retrofit>().create(ConfigService::class.java)
            7 -> scope.get<Retrofit>().create(CardService::class.java)
            else -> scope.get<Retrofit>().create(UserService::class.java)
        }
    }

    /**
     * Any code outside 0 to 7 reaches the else branch, so USER_SERVICE uses 8, and any other
     * unlisted code would also yield a UserService.
     */
    companion object {
        @JvmField val GET_DISCOUNTS_USE_CASE = RepositoryDefinitions(2, 0)
        @JvmField val AUTH_MANAGER = RepositoryDefinitions(2, 1)
        @JvmField val NOTIFICATION_SERVICE = RepositoryDefinitions(2, 2)
        @JvmField val DISCOUNT_SERVICE = RepositoryDefinitions(2, 3)
        @JvmField val ACCOUNT_SERVICE = RepositoryDefinitions(2, 4)
        @JvmField val PROFILE_SERVICE = RepositoryDefinitions(2, 5)
        @JvmField val CONFIG_SERVICE = RepositoryDefinitions(2, 6)
        @JvmField val CARD_SERVICE = RepositoryDefinitions(2, 7)
        @JvmField val USER_SERVICE = RepositoryDefinitions(2, 8)
    }
}
