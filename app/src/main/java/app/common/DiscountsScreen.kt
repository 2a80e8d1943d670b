package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalUriHandler
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.discounts.DiscountsViewModel
import app.event.Event
import app.login.DiscountsNavHostRoutes
import discounts.DiscountsApi
import discounts.DiscountsEffectHandler
import org.koin.androidx.compose.koinViewModel

/**
 * The discounts tab: the providers, a provider and its benefits, places and feedback, and the
 * suggestion of a new discount. [event] is a link into the tab; a benefit's voucher opens on the
 * vouchers tab, the change of the card on the profile's.
 */
@Composable
fun DiscountsScreen(
    event: Event<*>?,
    showCard: () -> Unit,
    onBack: () -> Unit,
    onVoucher: (Long) -> Unit,
    onLogin: () -> Unit,
    onChangeCard: () -> Unit,
) {
    val viewModel = koinViewModel<DiscountsViewModel>()
    val navController = rememberNavController()
    val uriHandler = LocalUriHandler.current
    val routes = remember(navController) {
        DiscountsNavHostRoutes(viewModel, viewModel.providersDeepLink, uriHandler::openUri, onBack, onBack, navController, showCard)
    }
    NavHost(navController, "discounts/providers", builder = routes)
    LaunchedEffect(event) {
        if (event != null) DiscountsEffectHandler(event, DiscountsApi(navController, viewModel::onResult)).handle()
    }
    val voucherRequest = viewModel.voucherRequest.value
    LaunchedEffect(voucherRequest) {
        voucherRequest?.consume()?.let(onVoucher)
    }
    val changeCardRequest = viewModel.changeCardRequest.value
    LaunchedEffect(changeCardRequest) {
        if (changeCardRequest?.consume() != null) onChangeCard()
    }
}
