package app.common

import androidx.compose.runtime.Composable
import app.event.Event
import app.ui.TabPlaceholder
import cz.mitalor.app.R

/**
 * Placeholder of the discounts tab until its screen comes (issue 10).
 */
@Composable
fun DiscountsScreen(
    event: Event<*>?,
    showCard: () -> Unit,
    navigateBack: () -> Unit,
    navigateToVoucher: (Long) -> Unit,
    onLoginClick: () -> Unit,
) {
    TabPlaceholder(R.string.main_tab_discounts)
}
