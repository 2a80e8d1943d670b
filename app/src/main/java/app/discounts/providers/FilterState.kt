package app.discounts.providers

import app.session2.CredentialsRepositoryHolder
import cz.mitalor.core.network.domain.model.IsicProfile
import cz.mitalor.core.network.domain.model.Result
import cz.mitalor.feature.discounts.domain.model.CardType
import cz.mitalor.feature.discounts.domain.model.CategoryModel
import cz.mitalor.feature.discounts.domain.model.ProviderSearchParams

/** The filter overlay's state: a count in progress, the providers that the filters find, the categories. */
data class FilterState(
    val isLoading: Boolean,
    val count: Long,
    val categories: List<CategoryModel>,
)

/** Resets the filters of [params] to those of the user's card and searches with them. */
suspend fun CredentialsRepositoryHolder.applyFilters(viewModel: ProviderViewModel, params: ProviderSearchParams) {
    val cardType = ((fetchCredentials() as? Result.Success)?.data as IsicProfile?)?.isicCard?.cardType
    viewModel.search(params.resetFilters(CardType.getById(cardType)))
}
