/*
 * Shows the provider search filters as a full screen between a header and a results button.
 * Toggling card types, offer types, display option or sorting calls the matching setter on
 * ProviderViewModel. The count and loading flag shown on the button come from its filterState. The
 * header's right-hand action and the bottom button call the view model directly.
 */
package app.discounts.providers

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.discounts.ui2.DiscountFilters
import cz.mitalor.app.R
import cz.mitalor.feature.discounts.domain.model.CardType
import cz.mitalor.feature.discounts.domain.model.OfferType

/**
 * The filters of the providers' search (the first commit's DiscountFilters: card types, online or
 * in store, which offers, sorting) between the close and reset actions and the button that shows
 * the providers found; each change counts them.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun FilterScreen(viewModel: ProviderViewModel, onClose: () -> Unit) {
    // Read once per composition; the count and the loading flag on the bottom button both come
    // from this value.
    val state = viewModel.filterState
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClose) { Text(stringResource(R.string.discount_close)) }
            Text(stringResource(R.string.discounts_filters), Modifier.weight(1f), style = MaterialTheme.typography.h6)
            // The reset-labelled action calls viewModel.applyFilters.
            TextButton(viewModel::applyFilters) { Text(stringResource(R.string.discounts_reset)) }
        }
        Box(Modifier.weight(1f)) {
            // The offers and categories maps are passed to DiscountFilters through unchecked casts
            // to the key types it expects.
            DiscountFilters(
                viewModel.offers as Map<CardType, Boolean>,
                viewModel::setCardTypeSelected,
                viewModel.categories as Map<OfferType, Boolean>,
                viewModel::setOfferTypeSelected,
                viewModel.displayOption,
                viewModel::setDisplayOption,
                viewModel.sorting,
                viewModel::setSorting,
            )
        }
        // Disabled while a count is loading, so the user cannot leave with a stale number.
        // Pressing it calls resetSearch.
        Button(viewModel::resetSearch, Modifier.fillMaxWidth().padding(16.dp), enabled = !state.isLoading) {
            // The Long count is shown through toInt(), which keeps only its low 32 bits.
            Text(stringResource(R.string.discounts_show_results, state.count.toInt()))
        }
    }
}
