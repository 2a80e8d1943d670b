/*
 * Serves card and profile data through CardRepository; each back-end call runs inside safeApiCall,
 * so failures come back as Result values and cancellation is rethrown. The renewal URL and the
 * profile pass through CacheFetcher.fetchCached with ProfileCache's setter and getter. Every
 * helper it builds is handed the repository itself, whose APIs, cache and retry policy are public
 * properties.
 */
package app.card

import api.CardApi
import api.RevalidationApi
import api.safeApiCall
import api.UserApi
import app.cache.CacheFetcher
import app.profile2.ProfileCache
import cz.mitalor.core.network.data.entity.Verification
import cz.mitalor.core.network.domain.model.IsicProfile
import cz.mitalor.core.network.domain.model.Result
import kotlin.time.Duration.Companion.days
import kotlin.time.Duration.Companion.minutes
import repository.CardRepository

class CardCacheRepository(
    val cardApi: UserApi,
    val settingsStore: CardApi,
    val profileApi: RevalidationApi,
    val cardCache: ProfileCache,
    val retryPolicy: RetryPolicy,
) : CardRepository {

    companion object {
        val profileTtl = 10000.days
        val cardRetryDelay = 5.minutes
        /**
         * Passed as staleAge for the renewal URL only; refreshProfile leaves fetchCached's
         * default.
         */
        val cardMaxAge = 10.minutes
    }

    // The card's renewal URL keeps a fresh entry for the default age and falls back to one younger
    // than cardMaxAge.
    suspend fun refreshCard(): Result<String> =
        CacheFetcher.fetchCached(cardCache::setCardRenewalUrl, cardCache::getCardRenewalUrl, false, staleAge = cardMaxAge) {
            // The labelled this names the repository, whatever receiver the fetchCached lambda
            // has; safeApiCall turns the loader's exceptions into a Result.
            safeApiCall { RevalidationUrlLoader(this@CardCacheRepository).load() }
        }

    override suspend fun getRenewalUrl(): Result<String> = refreshCard()

    /**
     * CacheEntryClear takes the new password before the old one, the reverse of this method's
     * parameters.
     */
    override suspend fun changePassword(oldPassword: String, newPassword: String): Result<Unit> =
        safeApiCall { CacheEntryClear(this, newPassword, oldPassword).clear() }

    override suspend fun updatePhoneNumber(phoneNumber: String): Result<String?> =
        safeApiCall { PhoneNumberCacheUpdate(this, phoneNumber).update() }

    override suspend fun changeCardNumber(cardNumber: String): Result<Unit> =
        safeApiCall { IsicProfileRefresh(this, cardNumber).refresh() }

    // Checks a card by its number and holder's name.
    suspend fun checkCardValidity(cardNumber: String, name: String): Result<Verification?> =
        safeApiCall { cardApi.verifyCard(cardNumber, null, name) }

    // Same pattern as refreshCard, with the default ages.
    suspend fun refreshProfile(): Result<IsicProfile?> =
        CacheFetcher.fetchCached(cardCache::setProfile, cardCache::getProfile, false) {
            safeApiCall { IsicProfileLoader(this@CardCacheRepository).load() }
        }
}
