/*
 * Shows a centred load-error message with a retry button.
 */
package errorview

import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import cz.mitalor.app.R

/** Says that loading failed, with a button that tries again. */
@Composable
fun ErrorView(modifier: Modifier, onRetry: () -> Unit) {
    // The caller's modifier decides size and placement; the column only centres its children
    // horizontally.
    Column(modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Text(stringResource(R.string.discounts_error))
        TextButton(onRetry) { Text(stringResource(R.string.discounts_retry)) }
    }
}
