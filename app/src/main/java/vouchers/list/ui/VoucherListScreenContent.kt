/*
 * Returns the Scaffold content lambda. It applies the scaffold padding, draws one centred body
 * chosen by the screen state, and then calls VisibleDialogHost after the Box, whatever the state.
 * The host draws a dialog only for a Vouchers state, so a dialog can appear over the list.
 */
package vouchers.list.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import H8.Spacing
import cz.mitalor.feature.vouchers.domain.model.VoucherListEntry
import cz.mitalor.feature.vouchers.presentation.screen.list.model.VoucherListScreenState
import ka.EmptyVoucherList
import y2.LoadingErrorContent
import z5.NoInternetContent

fun VoucherListScreenContent(
    state: VoucherListScreenState,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit,
    onNoInternetRetry: () -> Unit,
    onEmptyStateAction: () -> Unit,
    onEntryClick: (VoucherListEntry) -> Unit,
    onEntryAction: (VoucherListEntry) -> Unit,
): @Composable (PaddingValues) -> Unit = { paddingValues ->
    Box(
        modifier = Modifier.padding(paddingValues).fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        // Each state gets exactly one body; states not matched here leave the Box empty.
        when (state) {
            VoucherListScreenState.Loading -> {
                CircularProgressIndicator()
            }
            // Both LoadingFailed and NoInternet retry through onNoInternetRetry. onRetryClick
            // reaches only the dialogs.
            VoucherListScreenState.LoadingFailed -> {
                LoadingErrorContent(onRetry = onNoInternetRetry)
            }
            VoucherListScreenState.NoInternet -> {
                NoInternetContent(
                    onRetry = onNoInternetRetry,
                    withReducedPadding = true,
                )
            }
            is VoucherListScreenState.Vouchers -> {
                // An empty voucher list shows the empty-state view with its own action instead of
                // an empty column.
                if (state.vouchers.isEmpty()) {
                    EmptyVoucherList(onActionClick = onEmptyStateAction)
                } else {
                    // The item builder is remembered on the state and both callbacks, so it is
                    // rebuilt only when one of them changes. Callers that pass new lambda
                    // instances on every recomposition cause a rebuild each time.
                    LazyColumn(
                        modifier = Modifier.fillMaxSize(),
                        contentPadding = PaddingValues(vertical = Spacing.extraLarge),
                        verticalArrangement = Arrangement.spacedBy(Spacing.medium),
                        content = remember(state, onEntryClick, onEntryAction) {
                            VoucherListItems(
                                state = state,
                                onEntryClick = onEntryClick,
                                onEntryAction = onEntryAction,
                            )
                        },
                    )
                }
            }
            else -> {}
        }
    }
    VisibleDialogHost(
        state = state,
        onBackClick = onBackClick,
        onRetryClick = onRetryClick,
    )
}
