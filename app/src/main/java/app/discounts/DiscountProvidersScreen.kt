/*
 * Hosts the providers list of the discounts tab and wires its navigation to a DiscountsApi, whose
 * results flow back into the DiscountsViewModel.
 */
package app.discounts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.event.Event
import app.util.ProvidersScreen
import discounts.DiscountsApi

/** The discounts tab's first screen: the providers, opened on the link that [deepLink] holds. */
@Composable
fun DiscountProvidersScreen(viewModel: DiscountsViewModel, deepLink: MutableState<Event<*>?>, navController: NavHostController) {
    val api = remember(navController) { DiscountsApi(navController, viewModel::onResult) }
    Box(Modifier.fillMaxSize()) {
        // A provider tapped here opens with fromHome false. The screen reads deepLink.value, so it
        // recomposes whenever a new link event is stored.
        ProvidersScreen(deepLink.value, { id -> api.navigateToProviderDetail(id, false) }, api::navigateToSuggestDiscount)
    }
}
