/*
 * Entry composable for the voucher list. It places a fixed top bar and the state-driven content in
 * a full-screen Scaffold. VisibleDialogHost reads the dialog to show from the same state. Every
 * callback defaults to a no-op, so callers can supply only the state.
 */
package vouchers.list.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import cz.mitalor.feature.vouchers.domain.model.VisibleDialog
import cz.mitalor.feature.vouchers.domain.model.VoucherListEntry
import cz.mitalor.feature.vouchers.presentation.screen.list.model.VoucherListScreenState
import ka.ExpiredCardDialog
import app.ui.compose2.NotValidYetCardDialog

@Composable
fun VoucherListScreen(
    state: VoucherListScreenState,
    onNoInternetRetry: () -> Unit = {},
    onEmptyStateAction: () -> Unit = {},
    onEntryAction: (VoucherListEntry) -> Unit = {},
    onEntryClick: (VoucherListEntry) -> Unit = {},
    onBackClick: () -> Unit = {},
    onRetryClick: () -> Unit = {},
) {
    // The content lambda is built again on each recomposition from the current state and
    // callbacks.
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = ErrorMessageContent,
        content = VoucherListScreenContent(
            state = state,
            onBackClick = onBackClick,
            onRetryClick = onRetryClick,
            onNoInternetRetry = onNoInternetRetry,
            onEmptyStateAction = onEmptyStateAction,
            onEntryClick = onEntryClick,
            onEntryAction = onEntryAction,
        ),
    )
}

@Composable
fun VisibleDialogHost(
    state: VoucherListScreenState,
    onBackClick: () -> Unit,
    onRetryClick: () -> Unit,
) {
    // Only a Vouchers state carries a dialog. Any other state yields null, which falls through to
    // the empty branch.
    val visibleDialog = (state as? VoucherListScreenState.Vouchers)?.visibleDialog
    when (visibleDialog) {
        is VisibleDialog.ExpiredCard -> {
            // The expired-card dialog receives both the back and the retry callback.
            ExpiredCardDialog(
                visibleDialog.dateOfExpired,
                onBackClick,
                onRetryClick,
            )
        }
        is VisibleDialog.NotValidYetCard -> {
            // The not-yet-valid dialog receives only the back callback.
            NotValidYetCardDialog(
                visibleDialog.dateOfValidity,
                onBackClick,
            )
        }
        is VisibleDialog.UnkonwnError -> {}
        else -> {}
    }
}
