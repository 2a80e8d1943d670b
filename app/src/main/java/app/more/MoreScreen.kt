package app.more

import androidx.compose.runtime.Composable
import app.ui.TabPlaceholder
import cz.mitalor.app.R

/**
 * Placeholder of the More tab until its screen comes (issue 11).
 */
@Composable
fun MoreScreen() {
    TabPlaceholder(R.string.main_tab_more)
}
