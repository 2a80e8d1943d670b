/*
 * Shows a discount provider's detail, either directly or opened at one of its benefits, and the
 * list of that provider's places. Each screen reads its id from the current back stack entry's
 * arguments, so it only works inside a NavHost destination. The detail screens hand navigation and
 * the voucher and change-card requests on to the shared DiscountsViewModel. The locations screen
 * gets its own DiscountViewModel, keyed by the id and the screen key, and loads it once when it
 * enters composition.
 */
package app.discounts

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.discounts3.DiscountViewModel
import app.discounts3.showProviderDetail
import app.event.Event
import app.navigation.rememberScreenKey
import cz.mitalor.app.R
import discounts.DiscountsApi
import discounts.ProviderIdCallback
import discounts.RefreshReference
import discounts.RefreshThenCallback
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf
import providercard.ProviderMap

/** The route's entry: inside a NavHost destination it is the view model store owner. */
@Composable
private fun currentEntry() = LocalViewModelStoreOwner.current as NavBackStackEntry

/**
 * The provider (kind 0) or the provider opened at one of its benefits (kind 1) that the route's
 * ID_KEY names; back returns to the home tab too when the screen was opened from there.
 */
@Composable
private fun DiscountScreen(
    kind: Int,
    viewModel: DiscountsViewModel,
    onClose: () -> Unit,
    navController: NavHostController,
    onShowCard: () -> Unit,
) {
    // A null bundle throws at once, but a present bundle without ID_KEY does not, because
    // Bundle.getLong then returns 0.
    val arguments = currentEntry().arguments ?: throw IllegalArgumentException("Invalid ID")
    val id = arguments.getLong("ID_KEY")
    // Remembered per navController, so recomposition keeps the same DiscountsApi; navigation
    // results go to viewModel.onResult, which puts them in providersDeepLink.
    val api = remember(navController) { DiscountsApi(navController, viewModel::onResult) }
    // The id fills exactly one of the first two slots: kind 0 with id 42 passes (42, null), and
    // kind 1 passes (null, 42). The back callback gets fromHome, which is false when that argument
    // is missing.
    showProviderDetail(
        if (kind == 0) id else null,
        if (kind == 0) null else id,
        RefreshThenCallback(navController, arguments.getBoolean("fromHome"), onClose),
        api::navigateToProvidersListViaTag,
        api::navigateToLocations,
        ProviderIdCallback(api),
        api::navigateToProvideFeedback,
        { benefitId -> viewModel.voucherRequest.value = Event(benefitId) },
        onShowCard,
        { viewModel.changeCardRequest.value = Event(Unit) },
    )
}

/**
 * Opens the provider itself (kind 0); onOpenUrl and onBack are not passed on.
 */
@Composable
fun DiscountDetailScreen(
    viewModel: DiscountsViewModel,
    onOpenUrl: (String) -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
    navController: NavHostController,
    onShowCard: () -> Unit,
) = DiscountScreen(0, viewModel, onClose, navController, onShowCard)

/**
 * Opens the provider at the benefit whose id the route carries (kind 1).
 */
@Composable
fun BenefitDetailScreen(
    viewModel: DiscountsViewModel,
    onOpenUrl: (String) -> Unit,
    onBack: () -> Unit,
    onClose: () -> Unit,
    navController: NavHostController,
    onShowCard: () -> Unit,
) = DiscountScreen(1, viewModel, onClose, navController, onShowCard)

/** The places of the provider that the route's ID_KEY names: a map and their addresses. */
@Composable
fun DiscountLocationsScreen(navController: NavHostController) {
    // Here a null bundle and a missing key both end differently: the null bundle yields null and
    // throws, while a missing key yields 0.
    val id = currentEntry().arguments?.getLong("ID_KEY") ?: throw IllegalArgumentException("Invalid ID")
    val screenKey = rememberScreenKey()
    // The first two parameters become the providerId and benefitId that discountsModule
    // destructures, so this screen asks for a provider with no benefit.
    val viewModel = koinViewModel<DiscountViewModel>(parameters = { parametersOf(id, null, screenKey) })
    // Keyed on Unit, so load runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) { viewModel.load() }
    // Null until loading ends, which leaves the title empty and the map and list hidden.
    val provider = viewModel.providerState.provider
    Column(Modifier.fillMaxSize()) {
        IconButton(RefreshReference(navController)) { Icon(Icons.Filled.ArrowBack, stringResource(R.string.discount_close)) }
        Text(provider?.name.orEmpty(), Modifier.padding(horizontal = 16.dp), style = MaterialTheme.typography.h6)
        val locations = provider?.locations.orEmpty()
        // The map is left out entirely when there are no locations, rather than drawn empty.
        if (locations.isNotEmpty()) ProviderMap(locations, Modifier.fillMaxWidth().height(220.dp), liteMode = true)
        LazyColumn {
            // Items are keyed by location id, so the ids must be unique within the list, because
            // LazyColumn rejects duplicate keys.
            items(locations, key = { it.id }) { location ->
                Column(Modifier.fillMaxWidth().padding(16.dp, 8.dp)) {
                    Text(location.name, style = MaterialTheme.typography.subtitle1)
                    location.addresses.forEach { Text(it, style = MaterialTheme.typography.body2) }
                }
                Divider()
            }
        }
    }
}
