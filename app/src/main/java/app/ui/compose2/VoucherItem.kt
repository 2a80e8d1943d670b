/*
 * Shows one voucher as a rounded card that can be swiped only from end to start. Swiping past half
 * the width confirms the dismissal. That sets the local dismissed flag, which the background
 * reads, and then calls the caller's onDismiss. The background and the card content are drawn by
 * separate content classes that get the same 8 dp shape.
 */
package app.ui.compose2

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.DismissDirection
import androidx.compose.material.DismissValue
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SwipeToDismiss
import androidx.compose.material.rememberDismissState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.settings.SwipeToDismissContent
import cz.mitalor.feature.vouchers.domain.model.VoucherListEntry
import vouchers.list.ui.VoucherDismissContent

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VoucherItem(
    modifier: Modifier = Modifier,
    backgroundColor: Color = MaterialTheme.colors.error,
    voucher: VoucherListEntry,
    onClick: () -> Unit,
    onDismiss: () -> Unit
) {
    val shape = RoundedCornerShape(8.dp)
    val dismissed = remember { mutableStateOf(false) }
    val currentOnDismiss = rememberUpdatedState(onDismiss)
    // The callback reads the latest onDismiss, so a new lambda from the caller is picked up rather than
    // a stale one.
    val confirmStateChange: (DismissValue) -> Boolean = remember {
        { value ->
            if (value == DismissValue.DismissedToStart) {
                // The flag is set before the callback, so the background already sees the item as
                // dismissed when onDismiss runs.
                dismissed.value = true
                currentOnDismiss.value()
            }
            // Every change is accepted, so a swipe that falls short can settle back to Default and
            // a confirmed one can finish.
            true
        }
    }
    val dismissState = rememberDismissState(
        initialValue = DismissValue.Default,
        confirmStateChange = confirmStateChange
    )
    // This lambda is remembered, so each recomposition passes the same instance. Any direction
    // needs the swipe to cover half the distance.
    val dismissThresholds = remember { { _: DismissDirection -> FractionalThreshold(0.5f) } }
    SwipeToDismiss(
        state = dismissState,
        modifier = modifier,
        directions = setOf(DismissDirection.EndToStart),
        dismissThresholds = dismissThresholds,
        background = { with(SwipeToDismissContent(dismissState, shape, backgroundColor, dismissed)) { invoke() } },
        dismissContent = VoucherDismissContent(voucher, shape, onClick)
    )
}
