package app.push.logout

import app.card.CardCacheRepository
import app.card.CredentialsStore
import app.discounts.FavouriteProviderRepository
import app.push.TokenDeleteDependencies
import app.push.TokenDeleter
import storage.AuthMethodStore

/** What the log out ends: the device's push token, the credentials, the favourites, the cached profile and the card security. */
class ProfileRepository(
    val tokenDeleteDependencies: TokenDeleteDependencies,
    val tokenDeleter: TokenDeleter,
    val credentialsStore: CredentialsStore,
    val favouriteProviderRepository: FavouriteProviderRepository,
    val cardCacheRepository: CardCacheRepository,
    val authMethodStore: AuthMethodStore,
)
