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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Provider detail with a loading indicator on top and the card dialogs. */
fun ProviderDetailContent(
    viewModel: DiscountViewModel,
    navigateBack: () -> Unit,
    navigateToLocations: (Long) -> Unit,
    navigateToSimilarProvider: (Long) -> Unit,
    navigateToFeedback: (Long) -> Unit,
    navigateToList: (Long) -> Unit,
    navigateToChangeCard: () -> Unit,
    favoriteIds: State<Set<Long>>,
    scope: CoroutineScope,
    navigateToCard: () -> Unit,
    imageLoader: EventTracker,
    navigateToVoucher: (Long) -> Unit,
    isLoading: State<Boolean>,
): @Composable () -> Unit = {
    Box {
        // The state is read during composition, so a new state from the view model recomposes the
        // screen.
        val state = viewModel.state
        ProviderDetailScreen(
            state,
            favoriteIds.value,
            viewModel.userType,
            viewModel.listState,
            rememberProviderScrollState(),
            viewModel::onDiscountClick,
            { discountId: Long ->
                scope.launch {
                    // The click is tracked before the card check, so it is recorded whichever
                    // screen opens next.
                    imageLoader.trackVoucherClick(discountId)
                    // The card is checked when the click happens. Without an active card the user
                    // goes to the card screen, not the voucher.
                    if (viewModel.hasActiveCard()) navigateToVoucher(discountId) else navigateToCard()
                }
            },
            navigateBack,
            { navigateToLocations(viewModel.state.provider.id) },
            navigateToSimilarProvider,
            viewModel::toggleFavorite,
            viewModel::toggleFavoriteFor,
            { navigateToFeedback(viewModel.state.provider.id) },
            { id: Long -> navigateToList(id) },
            viewModel::load,
        )
        // Box draws later children on top, so the centered indicator covers the screen while a
        // link is being opened.
        if (isLoading.value) {
            CircularProgressIndicator(Modifier.size(50.dp).align(Alignment.Center))
        }
        showVisibleDialog(
            viewModel.state,
            viewModel::onDialogDismiss,
            {
                // The dialog is dismissed first, then navigation starts.
                viewModel.onDialogDismiss()
                navigateToChangeCard()
            },
        )
    }
}
