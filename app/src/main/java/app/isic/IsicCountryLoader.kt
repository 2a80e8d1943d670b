/*
 * Loads the user's country. The ISIC profile and the country list are fetched in parallel through
 * ParallelLoadCoroutine, which fills two refs that are read afterwards. The card's countryGeoId is
 * then looked up in the list to get a name, and the resulting Country is saved to storage before
 * it is returned.
 */
package app.isic

import app.card.CardCacheRepository as CardRepository
import app.card.ServiceHolder
import app.country.CountrySource
import cz.mitalor.core.common.domain.model.Country
import cz.mitalor.core.network.domain.model.IsicProfile
import cz.mitalor.core.network.domain.model.Result
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

internal class IsicCountryLoader(
    val api: CardRepository,
    private val storage: CountrySource,
    val countryProvider: ServiceHolder,
) : PasswordValidator {

    override suspend fun loadCountry(): Result<Country> {
        // These defaults keep the casts below valid: an unwritten profile ref yields no geo id,
        // and an unwritten list yields an empty name.
        val profileRef = Ref.ObjectRef<Any?>().apply { element = Result.Success(null) }
        val countriesRef = Ref.ObjectRef<Any?>().apply { element = Result.Success(emptyList<Country>()) }

        // Both requests run concurrently on the IO dispatcher, and awaitAll returns only after
        // both finish, so both refs hold their final results below.
        withContext(Dispatchers.IO, ParallelLoadCoroutine(profileRef, this, countriesRef))
        @Suppress("UNCHECKED_CAST")
        val profile = profileRef.element as Result<IsicProfile?>
        @Suppress("UNCHECKED_CAST")
        val countries = countriesRef.element as Result<List<Country>>

        var countryGeoId: Long? = null
        var countryName = ""

        if (profile is Result.Success) {
            countryGeoId = (profile as Result.Success<IsicProfile?>).data?.isicCard?.countryGeoId
        }

        // Only a missing geo id is an error. A failed or non-matching country list still succeeds
        // with an empty name; for example, geo id 42 absent from the list gives Country(42, "").
        return if (countryGeoId != null) {
            if (countries is Result.Success) {
                countryName = (countries as Result.Success<List<Country>>).data.find { it.countryGeoId == countryGeoId }?.name ?: ""
            }
            Country(countryGeoId, countryName).also { storage.saveCountry(it) }.let { Result.Success(it) }
        } else {
            Result.OtherError(IllegalStateException("Not found!"))
        }
    }
}
