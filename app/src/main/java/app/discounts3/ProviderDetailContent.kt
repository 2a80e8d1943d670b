/*
 * Builds the provider detail body as a composable lambda for the scaffold to host, rather than
 * being a composable itself. It draws ProviderDetailScreen from the view model's provider state,
 * overlays a centered spinner while the shared isLoading flag is true, and then shows whichever
 * card dialog the state names. Clicks go either to view model methods or to the navigation
 * callbacks. Routes that need a provider id read it from the current state at click time.
 */
package app.discounts3

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.analytics.EventTracker
import app.ui.rememberProviderScrollState
import cz.mitalor.feature.discounts.domain.model.BenefitModel
import cz.mitalor.feature.discounts.domain.model.ProviderModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Provider detail with a loading indicator on top and the card dialogs. */
fun ProviderDetailContent(
    viewModel: DiscountViewModel,
    navigateBack: () -> Unit,
    navigateToLocations: (Long) -> Unit,
    navigateToSimilarProvider: (Long) -> Unit,
    navigateToFeedback: (Long) -> Unit,
    navigateToList: (String) -> Unit,
    navigateToChangeCard: () -> Unit,
    favoriteIds: State<Set<Long>>,
    scope: CoroutineScope,
    navigateToCard: () -> Unit,
    tracker: EventTracker,
    navigateToVoucher: (Long) -> Unit,
    isLoading: State<Boolean>,
): @Composable () -> Unit = {
    Box {
        val state = viewModel.providerState
        // The locations and feedback callbacks dereference provider with !!, so they need the
        // provider to be loaded before they are clicked; a null provider throws
        // NullPointerException.
        ProviderDetailScreen(
            state,
            favoriteIds.value,
            viewModel.userType,
            viewModel.prefs,
            rememberProviderScrollState(),
            viewModel::setExpanded,
            { benefit: BenefitModel ->
                scope.launch {
                    // Tracking runs first inside the coroutine launched on the caller's scope, and
                    // only then does BenefitClickEffect decide what to open.
                    tracker.trackVoucherClick(benefit.id)
                    // The card is checked when the click happens; the benefit's kind picks what
                    // opens: the card, the online discount or the voucher.
                    BenefitClickEffect(viewModel, benefit, navigateToCard, tracker, navigateToVoucher)
                }
            },
            navigateBack,
            { navigateToLocations(viewModel.providerState.provider!!.id) },
            { provider: ProviderModel -> navigateToSimilarProvider(provider.id) },
            viewModel::toggleFavorite,
            viewModel::toggleFavoriteFor,
            { navigateToFeedback(viewModel.providerState.provider!!.id) },
            { tag: String -> navigateToList(tag) },
            viewModel::load,
        )
        // The spinner is declared after the screen inside the same Box, so it draws on top of the
        // content.
        if (isLoading.value) {
            CircularProgressIndicator(Modifier.size(50.dp).align(Alignment.Center))
        }
        // The dialog is declared last in the Box, so it stacks above both the screen and the
        // spinner.
        showVisibleDialog(
            viewModel.providerState,
            viewModel::hideLoading,
            {
                // The change-card action calls hideLoading before navigating, the same call the
                // dismiss action makes on its own.
                viewModel.hideLoading()
                navigateToChangeCard()
            },
        )
    }
}
