package network

import api.safeApiCall
import app.card.CountriesFetch
import cz.mitalor.core.common.domain.model.Country
import cz.mitalor.core.network.domain.model.Result

/** Fetches the countries, giving the outcome as a Result. */
suspend fun fetch(countries: CountriesFetch): Result<List<Country>> = safeApiCall { countries.fetch() }
