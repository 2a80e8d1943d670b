// The use cases that the network module builds (app/di2). No code calls a member of them, so they
// hold only what they are built from.
package usecase

import app.appinfo.AppInfo
import app.card.CredentialsStore
import app.push.h_2
import authapi.AuthApi
import authapi.BasicAuthApi
import authapi.StaticBearerAuthApi
import cache.CardCache
import repository.DiscountRepository
import repository.NotificationRepository
import service.CardService

class CardMapper

class CachedCardsUseCase(val cardCache: CardCache)

class ObserveCardsUseCase(val cardCache: CardCache)

class GetCardsUseCase(val cardService: CardService)

class SyncCardsUseCase(val cardService: CardService, val cachedCards: CachedCardsUseCase)

class LoadCardsUseCase(val cachedCards: CachedCardsUseCase, val cardMapper: CardMapper)

class GetSessionUseCase(val localStore: CredentialsStore)

class ClearSessionUseCase(val localStore: CredentialsStore)

class RefreshTokenUseCase(val authApi: AuthApi, val localStore: CredentialsStore, val h: h_2)

class GetNotificationsUseCase(val repository: NotificationRepository)

class GetDiscountsUseCase(val repository: DiscountRepository)

class AuthManager(
    val localStore: CredentialsStore,
    val deviceInfo: AppInfo,
    val staticBearerAuthApi: StaticBearerAuthApi,
    val basicAuthApi: BasicAuthApi,
)
