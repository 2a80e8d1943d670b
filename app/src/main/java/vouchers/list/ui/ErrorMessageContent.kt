package vouchers.list.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.mitalor.feature.vouchers.R
import app.discounts.ui3.HeaderBar

/**
 * Top bar for the list Scaffold, titled with the vouchers' title.
 */
val ErrorMessageContent: @Composable () -> Unit = {
    HeaderBar(title = stringResource(R.string.vouchers_title))
}
