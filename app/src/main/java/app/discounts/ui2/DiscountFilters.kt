/*
 * Shows a scrolling panel of discount filters in four sections, each separated by a divider: card
 * types and offer types as checkboxes, then display option and sorting as radio rows. The panel
 * holds no filter state of its own. It draws from the maps and values passed in and reports every
 * tap through the matching callback, so a row changes only after the caller passes back new state.
 * Location permission state is remembered here and used only to decide whether the NEAREST sorting
 * row appears.
 */
package app.discounts.ui2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.theme.Dimens
import checkbox.CheckboxListItem
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import cz.mitalor.feature.discounts.domain.model.CardType
import cz.mitalor.feature.discounts.domain.model.OfferType
import cz.mitalor.feature.discounts.domain.model.ProviderDisplayOption
import cz.mitalor.feature.discounts.domain.model.ProviderSorting
import header.SectionHeader
import radio.RadioListItem
import selection.SelectionControl
import theme.AppTheme

// Moved out of the merged UiUtils.kt.
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun DiscountFilters(
    cardTypes: Map<CardType, Boolean> = emptyMap(),
    onCardTypeChange: (CardType, Boolean) -> Unit = { _, _ -> },
    offerTypes: Map<OfferType, Boolean> = emptyMap(),
    onOfferTypeChange: (OfferType, Boolean) -> Unit = { _, _ -> },
    displayOption: ProviderDisplayOption = ProviderDisplayOption.ALL_OFFERS,
    onDisplayOptionChange: (ProviderDisplayOption) -> Unit = {},
    sorting: ProviderSorting = ProviderSorting.RECOMMENDED,
    onSortingChange: (ProviderSorting) -> Unit = {},
) {
    // Coarse or fine location is enough to offer NEAREST.
    val locationPermissions = rememberMultiplePermissionsState(
        listOf(
            "android.permission.ACCESS_COARSE_LOCATION",
            "android.permission.ACCESS_FINE_LOCATION",
        ),
    )
    // The column scrolls, so all sections stay reachable when they are taller than the screen.
    Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
        Spacer(Modifier.height(Dimens.verticalSpacing))
        SectionHeader(stringResource(2131952180))
        // Rows follow the enum's declaration order. Because the label `when` is exhaustive, a new
        // CardType entry needs a label branch here before this compiles.
        CardType.entries.map { type ->
            val isChecked = cardTypes.getOrDefault(type, false)
            val label = when (type) {
                CardType.ISIC -> stringResource(2131952090)
                CardType.ITIC -> stringResource(2131952095)
                CardType.IYTC -> stringResource(2131952101)
            }
            // A tap reports the inverted value and leaves the checkbox as it is. For example, an
            // ISIC row mapped to false calls `onCardTypeChange(ISIC, true)`.
            CheckboxListItem(
                control = SelectionControl.CHECKBOX,
                title = label,
                checked = isChecked,
                modifier = Modifier.clickable { onCardTypeChange(type, !isChecked) },
                icon = { CardTypeIcon(type) },
                enabled = true,
            )
        }
        // The same padded divider separates every pair of sections.
        Divider(
            modifier = Modifier.padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalSpacing),
            color = AppTheme.colors.divider,
        )
        SectionHeader(stringResource(2131952492))
        // Same pattern as the card rows, but without an icon. A missing offer type also counts as
        // unchecked.
        OfferType.entries.map { type ->
            val isChecked = offerTypes.getOrDefault(type, false)
            val label = when (type) {
                OfferType.ONLINE -> stringResource(2131952168)
                OfferType.IN_STORE -> stringResource(2131952341)
            }
            CheckboxListItem(
                control = SelectionControl.CHECKBOX,
                title = label,
                checked = isChecked,
                modifier = Modifier.clickable { onOfferTypeChange(type, !isChecked) },
                enabled = true,
            )
        }
        Divider(
            modifier = Modifier.padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalSpacing),
            color = AppTheme.colors.divider,
        )
        SectionHeader(stringResource(2131952060))
        // Exactly one row matches `displayOption` by equality, so that row's button is the
        // selected one.
        ProviderDisplayOption.entries.map { option ->
            val label = when (option) {
                ProviderDisplayOption.ALL_OFFERS -> stringResource(2131952164)
                ProviderDisplayOption.LIMITED_OFFERS -> stringResource(2131952500)
                ProviderDisplayOption.FAVORITES -> stringResource(2131952501)
            }
            // onClick is null, so the row's clickable handles every tap.
            RadioListItem(
                title = label,
                modifier = Modifier.clickable { onDisplayOptionChange(option) },
                trailing = { RadioButton(selected = option == displayOption, onClick = null) },
                enabled = true,
            )
        }
        Divider(
            modifier = Modifier.padding(horizontal = Dimens.horizontalPadding, vertical = Dimens.verticalSpacing),
            color = AppTheme.colors.divider,
        )
        // Sorting rows follow the same radio pattern as the display options, with an extra filter.
        SectionHeader(stringResource(2131952088))
        // Sorting by distance is only offered once location access is granted.
        ProviderSorting.entries
            .filter { it != ProviderSorting.NEAREST || locationPermissions.revokedPermissions.size < locationPermissions.permissions.size }
            .map { sortingOption ->
                val label = when (sortingOption) {
                    // With coarse granted and fine revoked, revoked is 1 and permissions is 2, and
                    // 1 < 2 keeps NEAREST. With both revoked, 2 < 2 fails and the row is dropped.
                    ProviderSorting.RECOMMENDED -> stringResource(2131952377)
                    ProviderSorting.NEAREST -> stringResource(2131952479)
                    ProviderSorting.NEWEST -> stringResource(2131952480)
                    ProviderSorting.LAST_CHANCE -> stringResource(2131952429)
                    ProviderSorting.FEATURED -> stringResource(2131952362)
                }
                // If sorting is NEAREST while permission is missing, its row is filtered out
                // and no button shows as selected.
                RadioListItem(
                    title = label,
                    modifier = Modifier.clickable { onSortingChange(sortingOption) },
                    trailing = { RadioButton(selected = sortingOption == sorting, onClick = null) },
                    enabled = true,
                )
            }
    }
}
