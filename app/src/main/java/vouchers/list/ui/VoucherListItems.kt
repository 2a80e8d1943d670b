/*
 * Turns a Vouchers state into LazyColumn items, one per voucher, with each item's click and
 * dismiss passing that entry to the matching callback.
 */
package vouchers.list.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import cz.mitalor.feature.vouchers.domain.model.VoucherListEntry
import cz.mitalor.feature.vouchers.presentation.screen.list.model.VoucherListScreenState
import app.ui.compose2.VoucherItem

fun VoucherListItems(
    state: VoucherListScreenState.Vouchers,
    onEntryClick: (VoucherListEntry) -> Unit,
    onEntryAction: (VoucherListEntry) -> Unit,
): LazyListScope.() -> Unit = {
    for (entry in state.vouchers) {
        // Keying by voucherId lets animateItem follow an entry as it moves or is removed;
        // LazyColumn throws if two entries share an id.
        item(key = entry.voucherId) {
            VoucherItem(
                modifier = Modifier.animateItem(),
                voucher = entry,
                onClick = { onEntryClick(entry) },
                onDismiss = { onEntryAction(entry) },
            )
        }
    }
}
