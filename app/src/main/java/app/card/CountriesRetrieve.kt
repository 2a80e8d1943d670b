package app.card

import cz.mitalor.core.common.domain.model.Country
import cz.mitalor.core.network.domain.model.Result
import network.fetch

/** The countries that a card can come from, as a Result. */
suspend fun ServiceHolder.retrieve(): Result<List<Country>> = fetch(CountriesFetch(this))
