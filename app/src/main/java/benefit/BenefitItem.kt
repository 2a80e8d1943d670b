/*
 * Lays a benefit out as a column: a header that toggles expansion, an optional countdown line,
 * and, only while expanded, the description and the redeem button. The caller owns the expanded
 * flag and the countdown value.
 */
package benefit

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import cz.mitalor.app.R
import cz.mitalor.feature.discounts.domain.model.BenefitModel

/**
 * One benefit of a provider: its summary, and when expanded its description and the button that
 * redeems it; a limited offer shows the seconds it has left.
 */
@Composable
fun BenefitItem(
    benefit: BenefitModel,
    isExpanded: Boolean,
    isLimited: Boolean,
    remainingSeconds: Long?,
    onClick: (() -> Unit)?,
    onExpandChange: () -> Unit,
) {
    Column(Modifier.fillMaxWidth().padding(16.dp, 8.dp)) {
        // Both the row and the arrow button call onExpandChange, so a tap anywhere on the header
        // toggles.
        Row(Modifier.fillMaxWidth().clickable(onClick = onExpandChange), verticalAlignment = Alignment.CenterVertically) {
            // weight(1f) gives the summary the width left over, which keeps the arrow at the end
            // of the row.
            Text(benefit.summary, Modifier.weight(1f), style = MaterialTheme.typography.subtitle1)
            IconButton(onExpandChange) {
                Icon(if (isExpanded) Icons.Filled.KeyboardArrowUp else Icons.Filled.KeyboardArrowDown, null)
            }
        }
        // The countdown needs both the limited flag and a value. For 3725 seconds it shows 1 hour
        // (3725/3600), 2 minutes (3725/60%60 = 62%60) and 5 seconds (3725%60).
        if (isLimited && remainingSeconds != null) {
            Text(stringResource(R.string.discounts_limited_left, remainingSeconds / 3600, remainingSeconds / 60 % 60, remainingSeconds % 60), style = MaterialTheme.typography.caption)
        }
        if (isExpanded) {
            benefit.description?.let { Text(it, style = MaterialTheme.typography.body2) }
            // A null onClick leaves out the redeem button altogether instead of disabling it.
            if (onClick != null) {
                Button(onClick, Modifier.padding(top = 8.dp)) { Text(stringResource(R.string.discounts_get_discount)) }
            }
        }
    }
}
