package app.discounts

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.event.Event
import app.util.ProvidersScreen

/** The discounts tab's first screen: the providers, opened on the link that [deepLink] holds. */
@Composable
fun DiscountProvidersScreen(viewModel: DiscountsViewModel, deepLink: MutableState<Event<*>?>, navController: NavHostController? = null) {
    Box(Modifier.fillMaxSize()) {
        ProvidersScreen(
            deepLink.value,
            { id -> navController?.navigate("discounts/detail/$id?fromHome=false") },
        )
    }
}
