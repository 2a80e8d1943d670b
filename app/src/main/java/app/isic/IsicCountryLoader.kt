package app.isic

import app.card.CardCacheRepository as CardRepository
import app.card.ServiceHolder
import app.card.retrieve
import app.country.CountrySource
import cz.mitalor.core.common.domain.model.Country
import cz.mitalor.core.network.domain.model.IsicProfile
import cz.mitalor.core.network.domain.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

internal class IsicCountryLoader(
    private val api: CardRepository,
    private val storage: CountrySource,
    private val countryProvider: ServiceHolder,
) : PasswordValidator {

    override suspend fun loadCountry(): Result<Country> {
        var profile: Result<IsicProfile?> = Result.Success(null)
        var countries: Result<List<Country>> = Result.Success(emptyList())

        // Both requests run concurrently on the IO dispatcher, and awaitAll returns only after
        // both finish, so both vars hold their final results below.
        withContext(Dispatchers.IO) {
            awaitAll(
                async { profile = api.refreshProfile() },
                async { countries = countryProvider.retrieve() },
            )
        }

        var countryGeoId: Long? = null
        var countryName = ""

        if (profile is Result.Success) {
            countryGeoId = (profile as Result.Success<IsicProfile?>).data?.isicCard?.countryGeoId
        }

        // Only the geo id decides success. A failed country list or an id with no match still
        // succeeds, with an empty name.
        return if (countryGeoId != null) {
            if (countries is Result.Success) {
                countryName = (countries as Result.Success<List<Country>>).data.find { it.countryGeoId == countryGeoId }?.name ?: ""
            }
            // The country is stored before the result is returned.
            Country(countryGeoId, countryName).also { storage.saveCountry(it) }.let { Result.Success(it) }
        } else {
            Result.OtherError(IllegalStateException("Not found!"))
        }
    }
}
