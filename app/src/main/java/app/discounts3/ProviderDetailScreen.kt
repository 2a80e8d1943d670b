/*
 * Wires up the provider detail screen. It requires at least one of the two ids and gets a
 * DiscountViewModel from Koin, keyed by both ids and a remembered screen key. It starts loading
 * once, then runs effects that react to the provider, the discount repository and the view model's
 * link events. The view model, tracker, scope and a shared isLoading flag go to
 * ProviderDetailContent inside AppScaffold, with a snackbar host pinned to the bottom.
 * showVisibleDialog maps the state's visibleDialog to an expired-card or not-yet-valid dialog and
 * shows nothing otherwise.
 */
package app.discounts3

import androidx.compose.foundation.layout.Box
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import app.analytics.EventTracker
import app.expiredcard.ExpiredCardDialog
import app.navigation.SystemBackHandler
import app.navigation.rememberScreenKey
import app.scaffold.AppScaffold
import app.statusbar.StatusBarMode
import app.validitycard.ValidityDialog
import cz.mitalor.feature.discounts.domain.model.VisibleDialog
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import kotlinx.coroutines.CoroutineScope
import org.koin.core.parameter.parametersOf

@Suppress("UNCHECKED_CAST")
@Composable
fun showProviderDetail(
    providerId: Long?,
    secondaryId: Long?,
    navigateBack: () -> Unit,
    navigateToList: (String) -> Unit,
    navigateToLocations: (Long) -> Unit,
    navigateToSimilarProvider: (Long) -> Unit,
    navigateToFeedback: (Long) -> Unit,
    navigateToVoucher: (Long) -> Unit,
    navigateToCard: () -> Unit,
    navigateToChangeCard: () -> Unit,
) {
    // Either id alone is enough: providerId null with secondaryId 5 passes, but both null throws
    // IllegalStateException during composition.
    if (providerId == null && secondaryId == null) {
        throw IllegalStateException("Both IDs are null")
    }
    val screenKey = rememberScreenKey()
    val viewModel = koinViewModel<DiscountViewModel>(
        parameters = { parametersOf(providerId, secondaryId, screenKey) }
    )
    val tracker = koinInject<EventTracker>()
    // collectAsState with no initial value needs terms to be a StateFlow, so the favorites set
    // passed down updates on each emission.
    val favoriteIds = viewModel.terms.collectAsState()
    // This single flag is written by the link collector below, passed to ProviderCheckEffect, and
    // read by the content to show the spinner.
    val isLoading = remember { mutableStateOf(false) }
    val uriHandler = LocalUriHandler.current
    val scope = rememberCoroutineScope()
    SystemBackHandler(onBack = { navigateBack() })
    // Keyed on Unit, so load runs once when the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.load()
    }
    val provider = viewModel.providerState.provider
    // The effect restarts whenever provider changes. The cast uses the DiscountPressedCoroutine
    // object as the effect's suspend block, which is why UNCHECKED_CAST is suppressed above.
    LaunchedEffect(provider, DiscountPressedCoroutine(viewModel, tracker, null) as suspend CoroutineScope.() -> Unit)
    // The benefit's web address as it loads: the indicator while loading, then the address in a snackbar.
    val snackbarState = remember { SnackbarHostState() }
    val urlState = viewModel.discountRepo
    // This effect restarts only when the discountRepo reference itself changes, not on
    // recomposition.
    LaunchedEffect(urlState) {
        ProviderCheckEffect(viewModel, isLoading, snackbarState)
    }
    val events = viewModel.events
    LaunchedEffect(events) {
        // Links from the view model are opened while the loading indicator is shown.
        events.collect { url ->
            isLoading.value = true
            uriHandler.openUri(url)
            isLoading.value = false
        }
    }
    // The snackbar host comes after the scaffold in the Box, so snackbars draw over the screen
    // content.
    Box {
        AppScaffold(
            statusBarMode = StatusBarMode.ALWAYS_LIGHT,
            content = ProviderDetailContent(
                viewModel,
                navigateBack,
                navigateToLocations,
                navigateToSimilarProvider,
                navigateToFeedback,
                navigateToList,
                navigateToChangeCard,
                favoriteIds,
                scope,
                navigateToCard,
                tracker,
                navigateToVoucher,
                isLoading,
            ),
        )
        SnackbarHost(snackbarState, Modifier.align(Alignment.BottomCenter))
    }
}

@Composable
fun showVisibleDialog(state: ProviderDetailScreenState, onDismiss: () -> Unit, onChangeCard: () -> Unit) {
    // UnknownError shows no dialog, just like any other value, including null.
    when (val visibleDialog = state.visibleDialog) {
        is VisibleDialog.ExpiredCard -> ExpiredCardDialog(visibleDialog.dateOfExpired, onDismiss, onChangeCard)
        is VisibleDialog.NotValidYetCard -> ValidityDialog(visibleDialog.dateOfValidity, onDismiss)
        is VisibleDialog.UnknownError -> {}
        else -> {}
    }
}
