/*
 * Refreshes the ISIC profile on the IO dispatcher, reads the card type of its ISIC card, and
 * stores the matching ThemeFlavour through storage.
 */
package app.isic

import app.card.CardCacheRepository as CardRepository
import app.country.CountrySource
import cz.mitalor.core.common.domain.model.ThemeFlavour
import cz.mitalor.core.network.domain.model.IsicProfile
import cz.mitalor.core.network.domain.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

internal class ThemeFlavourLoader(
    private val api: CardRepository,
    private val storage: CountrySource,
) : RegistrationUseCase {

    override suspend fun loadThemeFlavour(): Result<Unit> {
        var profile: Result<IsicProfile?> = Result.Success(null)

        withContext(Dispatchers.IO) {
            // The single async inside awaitAll only waits for the refresh to finish before the
            // profile is read.
            awaitAll(
                async { profile = api.refreshProfile() },
            )
        }

        var themeFlavour: String? = null

        if (profile is Result.Success) {
            themeFlavour = (profile as Result.Success<IsicProfile?>).data?.isicCard?.cardType
        }

        // A failed refresh, a missing card or a null card type returns OtherError and saves
        // nothing.
        return if (themeFlavour != null) {
            storage.saveThemeFlavour(ThemeFlavour.getById(themeFlavour))
            Result.Success(Unit)
        } else {
            Result.OtherError(IllegalStateException("Not found!"))
        }
    }
}
