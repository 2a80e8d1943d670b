/*
 * Draws one voucher as a card that takes up the row's remaining width and runs onClick when
 * tapped. VoucherListItemContent of kinds 0 and 1 are stacked inside it.
 */
package app.ui.compose2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.settings.VoucherListItemContent
import cz.mitalor.feature.vouchers.domain.model.VoucherListEntry
import H8.Spacing

/** A voucher in the list: the provider and benefit over its status and validity; a tap opens it. */
@Composable
fun RowScope.VoucherCardContent(entry: VoucherListEntry, shape: RoundedCornerShape, onClick: () -> Unit) {
    // weight(1f) needs the RowScope receiver. The horizontal padding comes before clickable, so
    // those margins fall outside the tap area.
    Card(modifier = Modifier.weight(1f).padding(horizontal = Spacing.medium).clickable(onClick = onClick), shape = shape) {
        Column(modifier = Modifier.fillMaxWidth().padding(Spacing.m)) {
            // Kind 0 is drawn above kind 1.
            with(VoucherListItemContent(0, entry)) { invoke() }
            with(VoucherListItemContent(1, entry)) { invoke() }
        }
    }
}
