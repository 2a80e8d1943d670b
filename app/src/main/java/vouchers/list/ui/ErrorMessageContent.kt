package vouchers.list.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import cz.mitalor.feature.vouchers.R
import app.discounts.ui3.HeaderBar

/**
 * Top bar for the list Scaffold, always titled with the generic error string.
 */
val ErrorMessageContent: @Composable () -> Unit = {
    HeaderBar(title = stringResource(R.string.common_generic_error_message))
}
