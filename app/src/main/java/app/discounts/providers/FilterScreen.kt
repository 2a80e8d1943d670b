package app.discounts.providers

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cz.mitalor.app.R
import cz.mitalor.core.ui.domain.model.Category
import cz.mitalor.feature.discounts.domain.model.CardType
import cz.mitalor.feature.discounts.domain.model.OfferType
import cz.mitalor.feature.discounts.domain.model.ProviderDisplayOption
import cz.mitalor.feature.discounts.domain.model.ProviderSorting

private val sortingLabels = mapOf(
    ProviderSorting.RECOMMENDED to R.string.discounts_sorting_recommended,
    ProviderSorting.NEAREST to R.string.discounts_sorting_nearest,
    ProviderSorting.NEWEST to R.string.discounts_sorting_newest,
    ProviderSorting.LAST_CHANCE to R.string.discounts_sorting_last_chance,
    ProviderSorting.FEATURED to R.string.discounts_sorting_featured,
)
private val displayLabels = mapOf(
    ProviderDisplayOption.ALL_OFFERS to R.string.discounts_display_all,
    ProviderDisplayOption.LIMITED_OFFERS to R.string.discounts_display_limited,
    ProviderDisplayOption.FAVORITES to R.string.discounts_display_favorites,
)

/**
 * The filters of the providers' search: sorting, which offers, card types, online or in store and
 * categories. Each change counts the providers found; the button shows them.
 */
@Composable
fun FilterScreen(viewModel: ProviderViewModel, onClose: () -> Unit) {
    val state = viewModel.filterState
    Column(Modifier.fillMaxSize()) {
        Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            TextButton(onClose) { Text(stringResource(R.string.discount_close)) }
            Text(stringResource(R.string.discounts_filters), Modifier.weight(1f), style = MaterialTheme.typography.h6)
            TextButton(viewModel::applyFilters) { Text(stringResource(R.string.discounts_reset)) }
        }
        Column(Modifier.weight(1f).verticalScroll(rememberScrollState()).padding(horizontal = 16.dp)) {
            Header(R.string.discounts_filter_sorting)
            ProviderSorting.entries.forEach { sorting ->
                Choice(sortingLabels.getValue(sorting), viewModel.sorting == sorting) { viewModel.setSorting(sorting) }
            }
            Header(R.string.discounts_filter_display)
            ProviderDisplayOption.entries.forEach { option ->
                Choice(displayLabels.getValue(option), viewModel.displayOption == option) { viewModel.setDisplayOption(option) }
            }
            Header(R.string.discounts_filter_card_types)
            CardType.entries.forEach { cardType ->
                val selected = viewModel.offers.containsKey(cardType)
                Check(cardType.name, selected) { viewModel.setCardTypeSelected(cardType, !selected) }
            }
            Header(R.string.discounts_filter_offer_types)
            OfferType.entries.forEach { offerType ->
                val selected = viewModel.categories.containsKey(offerType)
                val label = stringResource(if (offerType == OfferType.ONLINE) R.string.discounts_offer_online else R.string.discounts_offer_in_store)
                Check(label, selected) { viewModel.setOfferTypeSelected(offerType, !selected) }
            }
            Header(R.string.discounts_filter_categories)
            Category.entries.forEach { category ->
                val selected = viewModel.providers.containsKey(category.value)
                val name = state.categories.firstOrNull { it.id == category.value }?.name ?: category.name
                Check(name, selected) { viewModel.setCategorySelected(category, !selected) }
            }
        }
        Button(viewModel::resetSearch, Modifier.fillMaxWidth().padding(16.dp), enabled = !state.isLoading) {
            Text(stringResource(R.string.discounts_show_results, state.count.toInt()))
        }
    }
}

@Composable
private fun Header(label: Int) {
    Text(stringResource(label), Modifier.padding(top = 16.dp, bottom = 4.dp), style = MaterialTheme.typography.subtitle2)
}

@Composable
private fun Choice(label: Int, selected: Boolean, onSelect: () -> Unit) {
    Row(Modifier.fillMaxWidth().selectable(selected, onClick = onSelect), verticalAlignment = Alignment.CenterVertically) {
        RadioButton(selected, null)
        Text(stringResource(label))
    }
}

@Composable
private fun Check(label: String, checked: Boolean, onToggle: () -> Unit) {
    Row(Modifier.fillMaxWidth().toggleable(checked, onValueChange = { onToggle() }), verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked, null)
        Text(label)
    }
}
