package app.screens

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import app.event.Event
import app.ui.TabPlaceholder
import cz.mitalor.app.R

/**
 * Placeholder of the vouchers tab until its screen comes (issue 11).
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VouchersScreen(
    sheetState: ModalBottomSheetState,
    event: Event<*>?,
    navigateToProfile: (Event<*>) -> Unit,
    navigateUp: () -> Unit,
    onLoginClick: () -> Unit,
) {
    TabPlaceholder(R.string.main_tab_vouchers)
}
