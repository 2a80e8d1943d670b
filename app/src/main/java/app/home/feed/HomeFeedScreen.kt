package app.home.feed

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.event.Event
import app.ui.TabPlaceholder
import cz.mitalor.app.R

/**
 * The home feed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeFeedScreen(
    sheetState: ModalBottomSheetState,
    navigateToDiscounts: (Event<*>) -> Unit,
    onLoginClick: () -> Unit,
    navController: NavHostController,
) {
    TabPlaceholder(R.string.main_tab_home)
}
